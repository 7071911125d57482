/*
 * Gives a chat screen suspend calls for city data and client user records; each call goes to this
 * view model's own ApiRepository, and the response comes back unchanged, with no state kept
 * between calls.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.CityBean
import com.fennetia.fu.services.ui.chat.bean.ClientUserBean
import com.fennetia.fu.services.ui.chat.bean.ClientUserCreateBean
import com.fennetia.fu.services.ui.chat.bean.ClientUserVisitorBean

class ChatDetailUserViewModel : BaseViewModel() {

    /**
     * Built on first use, so a view model that never calls out creates no repository.
     */
    private val repository by lazy { ApiRepository() }

    suspend fun getCityData(level: Int): ApiResponse<CityBean> {
        return repository.getCityData(level)

    }

    suspend fun createClientUser(data: ClientUserCreateBean): ApiResponse<Any> {
        return repository.createClientUser(data)
    }

    suspend fun changeClientUser(data: ClientUserCreateBean): ApiResponse<Any> {
        return repository.changeClientUser(data)
    }

    /**
     * All three lookup keys are nullable and are passed on as given, null included.
     */
    suspend fun getClientUserInfo(
        id: Int?,
        sessionId: String?,
        visitorId: String?
    ): ApiResponse<ClientUserBean> {
        return repository.getClientUserInfo(id, sessionId, visitorId)
    }

    suspend fun getClientUserVisitor(sessionId: String): ApiResponse<ClientUserVisitorBean> {
        return repository.getClientUserVisitor(sessionId)
    }

}
