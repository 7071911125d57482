/*
 * Holds one history record as plain values, with every time kept as an unparsed string; only
 * visitorId can change after construction.
 */
package com.fennetia.fu.services.model

/**
 * visitorId is nullable, defaults to an empty string, and counts in equals and hashCode.
 */
data class HistoryItem(
    val allotStaffId: Int,
    val createAt: String,
    val deleteFlag: Int,
    val ext: String,
    val id: Int,
    val ip: String,
    val ipLocation: String,
    val leaveAt: String,
    val msgContent: String,
    val msgContentType: String,
    val msgType: String,
    val sessionId: String,
    val sessionStatus: Int,
    val startAt: String,
    val status: Int,
    val tenantId: Int,
    val timeZone: String,
    val title: String,
    val updateAt: String,
    val visitName: String,
    val visitType: String,
    var visitorId: String? = ""
)
