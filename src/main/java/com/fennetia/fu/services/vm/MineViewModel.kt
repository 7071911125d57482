/*
 * Forwards user-account calls to a lazily created ApiRepository. Only getUserInfo keeps its result
 * in userState, so logout and work-status results never reach observers.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.UserBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MineViewModel : BaseViewModel() {
    private val repository: ApiRepository by lazy {
        ApiRepository()
    }

    // 使用 MutableStateFlow 持有状态
    private val _userState = MutableStateFlow<ApiResponse<UserBean>?>(ApiResponse())

    // 对外暴露为不可变的 StateFlow
    val userState: StateFlow<ApiResponse<UserBean>?> = _userState.asStateFlow()


  suspend  fun getUserInfo(token: String): ApiResponse<UserBean>? {
        // Setting the flow value emits the new response to userState collectors before it is
        // returned.
        _userState.value = repository.getUserInfo(token)
        return _userState.value
    }

    suspend fun loginOut(): ApiResponse<Any> {
        return repository.loginOut()
    }

    /**
     * The id and onlineStatus are forwarded in that order, without any check.
     */
    suspend fun changeWorkStatus( id: Int,onlineStatus: Int): ApiResponse<UserBean>{
        return repository.changeWorkStatus(id,onlineStatus)
    }
}
