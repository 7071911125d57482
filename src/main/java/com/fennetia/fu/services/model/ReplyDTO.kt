/*
 * Immutable data class holding text content, a title and five integer identifiers.
 */
package com.fennetia.fu.services.model

data class ReplyDTO(
    val content: String,
    val id: Int,
    val itemId: Int,
    val itemType: Int,
    val pid: Int,
    val replyType: Int,
    val title: String
)
