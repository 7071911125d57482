/*
 * Carries one page of Message items with the paging counters that describe it.
 */
package com.fennetia.fu.services.model

import com.fennetia.fu.services.ui.chat.bean.Message

data class SessionRecordBean(
    val pageSize: Int,
    val currentPage: Int,
    val totalCount: Int,
    val items: List<Message>,
    val totalPage: Int
)
