/*
 * Middle level of the city tree: one city whose items hold its areas.
 */
package com.fennetia.fu.services.model

data class CityBeanCity(
    val id: Int,
    val items: List<CityBeanArea>,
    val name: String,
    val path: String
)
