/*
 * Loads visitor session info and friend session info through a lazily created ApiRepository. Only
 * getSessionInfo publishes its result through sessionState, and getFriendSessionInfo leaves the
 * flow untouched.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.VisitorInfoBean
import com.fennetia.fu.services.ui.chat.bean.HomeFriendBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionInfoViewModel : BaseViewModel() {

    private val repository: ApiRepository by lazy {
        ApiRepository()
    }

    // 使用 MutableStateFlow 持有状态
    private val _sessionState = MutableStateFlow(ApiResponse<VisitorInfoBean?>())
    /**
     * The first value is an empty ApiResponse, so collectors get a non-null value before any load.
     */
    val sessionState: StateFlow<ApiResponse<VisitorInfoBean?>> = _sessionState.asStateFlow()


    suspend fun getSessionInfo(staffId: Int): ApiResponse<VisitorInfoBean?>?{
        // The flow value is set before it is read back, so the caller and collectors see the same
        // response.
        _sessionState.value = repository.getSessionInfo(staffId)
        return _sessionState.value
    }

    suspend fun getFriendSessionInfo(tenantId: Int, staffId: Int): ApiResponse<HomeFriendBean>{
        return repository.getFriendSessionInfo(tenantId,staffId)
    }
}
