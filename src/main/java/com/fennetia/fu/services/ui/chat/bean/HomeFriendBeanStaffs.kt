/*
 * Holds one staff record's account, group, contact and status fields as an immutable data class;
 * only vibrateStatus is nullable, so it alone may be absent.
 */
package com.fennetia.fu.services.ui.chat.bean

/**
 * Generated equals, hashCode, copy and toString use all thirty constructor properties.
 */
data class HomeFriendBeanStaffs(
    val avatar: String,
    val backNoticeStatus: Int,
    val createAt: String,
    val deleteFlag: Int,
    val ext: String,
    val groupId: Int,
    val groupName: String,
    val id: Int,
    val isManager: Int,
    val loginAccount: String,
    val loginPwd: String,
    val mail: String,
    val maxQueueNo: Int,
    val maxReceptionNo: Int,
    val name: String,
    val nickName: String,
    val onlineStatus: Int,
    val orderNo: Int,
    val outNickName: String,
    val phone: String,
    val pushStatus: Int,
    val qq: String,
    val roleId: Int,
    val serviceNo: String,
    val status: Int,
    val tenantId: Int,
    val updateAt: String,
    val vibrateStatus: Int?,
    val wechat: String,
    val workStatus: Int
)
