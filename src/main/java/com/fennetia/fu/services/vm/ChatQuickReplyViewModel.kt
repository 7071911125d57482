/*
 * Fetches the quick reply list for an item type and item id through a lazily created
 * ApiRepository, returning the response without caching it.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.ChatQuickReplyBean

class ChatQuickReplyViewModel : BaseViewModel() {

    private val repository by lazy { ApiRepository() }

    suspend fun getFastReplyConfig(itemType: Int, itemId: Int): ApiResponse<List<ChatQuickReplyBean>> {
        return repository.getFastReplyConfig(itemType,itemId)
    }

}
