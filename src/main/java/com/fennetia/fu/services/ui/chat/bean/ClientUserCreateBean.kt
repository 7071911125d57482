package com.fennetia.fu.services.ui.chat.bean

/**
 * 创建访客
 */
data class ClientUserCreateBean(
    // id
    var id: Int?,
    // 自定义字段
    var data: MutableMap<String, String>,
    // 会话ID
    var sessionId: String,
    // 标签
    var tag: String,
    // 租户ID
    var tenantId: Int,
    // 访客唯一标识
    var visitorId: String
)
