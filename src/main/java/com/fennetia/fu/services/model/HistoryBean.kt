/*
 * Holds one page of HistoryItem entries with its page number, page size and total counts.
 */
package com.fennetia.fu.services.model

data class HistoryBean(
        val currentPage: Int,
        val items: List<HistoryItem>,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int
)
