/*
 * Groups a visitor id, tenant id and page number into one request value.
 */
package com.fennetia.fu.services.model

data class LeaveMsgRequestData(
    var visitorId: String? = "",
    val tenantId:Int,
    val pageNum:Int
)
