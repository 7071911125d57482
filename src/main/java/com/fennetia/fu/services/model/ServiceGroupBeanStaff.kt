/*
 * Holds one staff record of a service group as fixed values, plus a select flag that callers can
 * toggle after construction.
 */
package com.fennetia.fu.services.model

/**
 * Since select is in the primary constructor, it counts in the generated equals, hashCode and
 * copy.
 */
data class ServiceGroupBeanStaff(
    val avatar: String,
    val backNoticeStatus: Int,
    val createAt: String,
    val deleteFlag: Int,
    val ext: String,
    val groupId: Int,
    val groupName: String,
    val id: Int,
    val isManager: Int,
    val key: String,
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
    val token: String,
    val updateAt: String,
    val wechat: String,
    val workStatus: Int,
    var select: Boolean = false
)
