/*
 * Immutable value holding an alias, message text, session id, title and type.
 */
package com.fennetia.fu.services.model

data class JiGuangMessageBean(
    val alias: String,
    val msg: String,
    val sessionId: String,
    val title: String,
    val type: String
)
