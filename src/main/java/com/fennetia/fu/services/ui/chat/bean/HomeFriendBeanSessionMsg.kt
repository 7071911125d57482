/*
 * Holds one chat message as an immutable value with sender, target, session, content and string
 * timestamps.
 */
package com.fennetia.fu.services.ui.chat.bean

/**
 * The id fields and status are nullable, and autoResponse and deleteFlag are typed Any, so callers
 * must null-check or cast them.
 */
data class HomeFriendBeanSessionMsg(
    val autoResponse: Any,
    val content: String,
    val contentType: String,
    val coverUrl: String,
    val createAt: String,
    val deleteFlag: Any,
    val ext: String,
    val id: Int?,
    val msgType: String,
    val senderAvatar: String,
    val senderId: Int?,
    val senderName: String,
    val sessionId: String,
    val socketEventType: String,
    val status: Int?,
    val targetId: Int?,
    val tenantId: Int?,
    val updateAt: String
)
