/*
 * Holds one left-message record as a Serializable data class; only visitorId, isCheck and msgType
 * can be reassigned after construction.
 */
package com.fennetia.fu.services.model

import java.io.Serializable

data class LeaveMsgBean(
    val createAt: String,
    val email: String,
    val id: Int,
    val imgUrl: String,
    val msgContent: String,
    val name: String,
    val phone: String,
    val source: Int,
    val staffId: Int,
    val status: Int,
    val tenantId: Int,
    val updateAt: String,
    val userId: Int,
    var visitorId: String? = "",
    var isCheck: Boolean = false,
    var msgType: Int
) : Serializable
