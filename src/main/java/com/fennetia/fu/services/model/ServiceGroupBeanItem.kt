/*
 * Holds a group's id, name and staff list, plus a mutable show flag starting false.
 */
package com.fennetia.fu.services.model

data class ServiceGroupBeanItem(
    val groupId: Int,
    val groupName: String,
    val staffDTOList: List<ServiceGroupBeanStaff>,
    var show:Boolean = false
)
