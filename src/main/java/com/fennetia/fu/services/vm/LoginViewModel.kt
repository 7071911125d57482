/*
 * Signs a user in through ApiRepository and keeps the latest login response in a StateFlow that
 * screens can observe.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.UserBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel : BaseViewModel() {
    //创建了仓库
    private val repository by lazy { ApiRepository() }

    /**
     * Holds an empty ApiResponse until the first login call completes.
     */
    private val _userState = MutableStateFlow(ApiResponse<UserBean>())
    val userState = _userState.asStateFlow()

    suspend fun login(
        tenantId: String,
        loginAccount: String,
        loginPwd: String
    ): ApiResponse<UserBean> {
        // Every returned response replaces the previous one.
        _userState.value = repository.login(tenantId, loginAccount, loginPwd)
        return _userState.value
    }


}
