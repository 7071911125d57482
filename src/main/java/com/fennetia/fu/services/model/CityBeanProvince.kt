/*
 * Each entry of CityBean's list: one province whose items hold its cities.
 */
package com.fennetia.fu.services.model

data class CityBeanProvince(
    val id: Int,
    val items: List<CityBeanCity>,
    val name: String,
    val path: String
)
