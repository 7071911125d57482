/*
 * Describes one friend group entry with its nullable session list; show is the only mutable field
 * and defaults to false.
 */
package com.fennetia.fu.services.ui.chat.bean

data class HomeFriendBeanItem(
    val csStaffFriendSessionDTOS: List<HomeFriendBeanFriendSessionDTOS>?,
    val friendStaffId: Int?,
    val groupId: Int,
    val groupName: String,
    val id: Int?,
    val staffId: Int,
    val tenantId: Int,
    var show:Boolean = false
)
