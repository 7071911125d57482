/*
 * Defines a flat, mutable record of account, contact, group, role and status fields with no logic
 * of its own.
 */
package com.fennetia.fu.services.model

/**
 * Because this is a data class, equals, hashCode, toString and copy use every constructor
 * property. Only avatar, roleName and the last three Int statuses have defaults (empty string or
 * 0), so callers must pass every other argument.
 */
data class UserBean(
    var avatar :String = "",
    var createAt :String,
    var deleteFlag :Int,
    var ext :String,
    var groupId :Int,
    var groupName :String,
    var id :Int,
    var isManager :Int,
    var key :String,
    var loginAccount :String,
    var loginPwd :String,
    var mail :String,
    var maxQueueNo :Int,
    var maxReceptionNo :Int,
    var nickName :String,
    var onlineStatus :Int,
    var outNickName :String,
    var phone :String,
    var qq :String,
    var roleId :Int,
    var serviceNo :String,
    var status :Int,
    var tenantId :Int,
    var token :String,
    var updateAt :String,
    var wechat :String,
    var workStatus :Int,
    var roleName :String = "",
    var pushStatus :Int = 0,
    var backNoticeStatus :Int = 0,
    var vibrateStatus :Int = 0
)
