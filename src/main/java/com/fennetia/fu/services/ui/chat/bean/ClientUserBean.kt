package com.fennetia.fu.services.ui.chat.bean

/**
 * fieldList is the only property without a default, so callers must pass it; copy() shares the
 * same mutable list.
 */
data class ClientUserBean(
    // 创建时间
    var createAt: String = "",
    // 创建者UID
    var createUid: Int? = null,
    // 访客自定义字段
    var fieldList: MutableList<ClientUserFieldBean>,
    // 关注状态
    var followStatus: Int? = null,
    // id
    var id: Int? = null,
    // 上一次接待客服
    var lastStaffId: Int? = null,
    // 拥有者客服
    var ownerStaffId: Int? = null,
    // 会话ID
    var sessionId: String = "",
    // 来源
    var source: Int? = null,
    // 标签
    var tag: String = "",
    // 租户ID
    var tenantId: Int? = null,
    // 更新时间
    var updateAt: String = "",
    // 更新者UID
    var updateUid: Int? = null,
    // 访客唯一标识
    var visitorId: String = ""
)
