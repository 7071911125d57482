/*
 * Carries chat session and visitor details; every field is a var with a default (empty strings,
 * conversation false), so it can be built with no arguments.
 */
package com.fennetia.fu.services.model

data class ChatTransmitBundle(
    var sessionId: String? = "",
    var visitorId: String? = "",
    var ipLocation: String? = "",
    var title: String? = "",
    var targetStaffId: String? = "",
    var visitType: String? = "",
    var conversation:Boolean=false )
