/*
 * Quick-reply group with its title and replies; the mutable show flag starts false.
 */
package com.fennetia.fu.services.model

data class ChatQuickReplyBean(
    val id: Int,
    val itemId: Int,
    val itemType: Int,
    val replyDTOList: List<ReplyDTO>,
    val title: String,
    var show: Boolean=false
)
