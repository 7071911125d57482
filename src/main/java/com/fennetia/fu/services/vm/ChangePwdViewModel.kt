/*
 * Forwards a password change request to a lazily created ApiRepository and returns its response
 * unchanged, keeping no state.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse

class ChangePwdViewModel : BaseViewModel() {

    private val repository by lazy { ApiRepository() }

    /**
     * Arguments pass through in the same order they arrive.
     */
    suspend fun changePwd(tenantId: Int, loginAccount: String,newPwd:String,confirmNewPwd:String,oldPwd:String): ApiResponse<Any> {
        return repository.changePwd(
            tenantId,
            loginAccount,
            newPwd, confirmNewPwd, oldPwd
        )
    }


}
