package com.fennetia.fu.services.model

//创建会话的服务器返回
data class CreateSessionResponse(
        val allotStaffId: Int,
        val createAt: String,
        val id: Int,
        val ip: String,
        val ipLocation: String,
        val sessionId: String,
        val sessionStatus: Int,
        val tenantId: Int,
        val title: String,
        val visitType: String,
        val visitorId: String
)
