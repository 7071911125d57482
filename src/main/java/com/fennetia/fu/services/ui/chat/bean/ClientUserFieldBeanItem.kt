package com.fennetia.fu.services.ui.chat.bean

/**
 * One option of a SELECT customer field: the key stored as its value and the text shown.
 */
data class ClientUserFieldBeanItem(
    val key: String,
    val value: String
)
