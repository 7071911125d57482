/*
 * Holds one visitor's browsing record as plain values; visitorId alone is mutable and nullable,
 * and it defaults to an empty string while every other field must be supplied.
 */
package com.fennetia.fu.services.ui.chat.bean

data class ClientUserVisitorBean(
    val accessSite: String,
    val browser: String,
    val browserHeader: String,
    val firstTime: String,
    val id: Int,
    val ip: String,
    val ipAddress: String,
    val landingPage: String,
    val language: String,
    val lastTime: String,
    val operationSystem: String,
    val pageView: Int,
    val resolutionRatio: String,
    val sessionPage: String,
    val visitTimes: Int,
    var visitorId: String? = ""
)
