/*
 * Forwards profile edits and file uploads to a lazily created ApiRepository and returns each
 * response unchanged. The class keeps no state of its own.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.FileUploadBean
import com.fennetia.fu.services.model.UserBean
import java.io.File

class UserInfoViewModel : BaseViewModel() {
    private val repository: ApiRepository by lazy {
        ApiRepository()
    }

    suspend fun changeUserInfo(
        id: Int,
        nickName: String,
        outNickName: String,
        avatar: String,
        phone: String,
        mail: String,
        qq: String,
        wechat: String
    ): ApiResponse<UserBean> {
        // All eight arguments go through in their declared order, with no checks. The compiler
        // would not catch two of the same-typed strings being swapped.
        return repository.changeUserInfo(id,nickName, outNickName, avatar, phone, mail, qq, wechat)
    }

    suspend fun fileUpload(file: File) : ApiResponse<FileUploadBean>{
        return repository.fileUpload(file)
    }

}
