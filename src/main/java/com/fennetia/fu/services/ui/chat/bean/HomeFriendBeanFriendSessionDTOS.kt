/*
 * Pairs a nullable session message with nullable staff data for one friend session.
 */
package com.fennetia.fu.services.ui.chat.bean

data class HomeFriendBeanFriendSessionDTOS(
    val csSessionMsg: HomeFriendBeanSessionMsg?,
    val staffs: HomeFriendBeanStaffs?
)
