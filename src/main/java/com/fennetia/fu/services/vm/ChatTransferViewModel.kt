/*
 * Supports handing chats to another staff member: it loads a tenant's service groups, then
 * forwards transfer requests for a live session or a left message straight to ApiRepository.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.ServiceGroupBean

class ChatTransferViewModel : BaseViewModel() {

    private val repository by lazy { ApiRepository() }

    suspend fun getServiceGroup(tenantId: Int): ApiResponse<ServiceGroupBean> {
        return repository.getServiceGroup(tenantId)
    }

    suspend fun transferOther(
        message: String,
        sessionId: String,
        staffId: Int,
        visitorId: String
    ): ApiResponse<Any> {
        return repository.transferOther(message, sessionId, staffId, visitorId)
    }

    /**
     * Identifies the left message by its id, not by session.
     */
    suspend fun transferLeaveMsgOther(msgId: Int, targetStaffId: Int): ApiResponse<Any> {
        return repository.transferLeaveMsgOther(msgId, targetStaffId)
    }
}
