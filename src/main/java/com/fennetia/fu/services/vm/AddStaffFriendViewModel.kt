package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse

class AddStaffFriendViewModel : BaseViewModel() {

    private val repository by lazy { ApiRepository() }

    /**
     * Passes params straight through; this view model keeps no state of its own.
     */
    suspend fun addStaffFriend(params: String): ApiResponse<Any> {
        return repository.addStaffFriend(params)
    }

}
