/*
 * Leaf of the city tree, holding one area's id, name and path.
 */
package com.fennetia.fu.services.model

data class CityBeanArea(
    val id: Int,
    val name: String,
    val path: String
)
