/*
 * Holds one visitor record as a Serializable value, so it can be placed in an Intent or Bundle;
 * visitorId may be null and defaults to empty.
 */
package com.fennetia.fu.services.model

import java.io.Serializable

class VisitorBean(
    val id: Int,
    val sessionId: String,
    val tenantId: Int,
    val allotStaffId: Int,
    var visitorId: String? = "",
    val visitType: String,
    val visitName: String,
    val startAt: String,
    val leaveAt: String,
    val title: String,
    val ipLocation: String,
    var msgContent: String,
    var msgContentType: String
) : Serializable
