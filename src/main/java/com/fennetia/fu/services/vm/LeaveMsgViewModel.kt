/*
 * Loads and updates left messages through ApiRepository. Three calls store their response in a
 * MutableStateFlow before returning it, so observers of the read-only flows see the latest result,
 * while the map-based list call returns its response without storing it.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.LeaveMsgBean
import com.fennetia.fu.services.model.LeaveMsgBeanNew
import com.fennetia.fu.services.model.LeaveMsgRequestData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LeaveMsgViewModel : BaseViewModel() {

    private val repository by lazy { ApiRepository() }

    /**
     * Starts from an empty ApiResponse, so collectors get a value before any request finishes.
     */
    private val _leaveMsgState = MutableStateFlow(ApiResponse<List<LeaveMsgBean>>())
    val leaveMsgState = _leaveMsgState.asStateFlow()

    private val _leaveDetailMsgState = MutableStateFlow(ApiResponse<List<LeaveMsgBean>>())
    val leaveDetailMsgState = _leaveDetailMsgState.asStateFlow()

    private val _leaveMsgStatusState = MutableStateFlow(ApiResponse<Any>())
    val leaveMsgStatusState = _leaveMsgStatusState.asStateFlow()


    suspend fun getLeaveMsgList(
        tenantId: Int,
        name: String,
        status: Int,
        source: Int,
        timeDiff: Int,
        startTime: String,
        endTime: String,
    ): ApiResponse<List<LeaveMsgBean>> {
        _leaveMsgState.value = repository.getLeaveMsgList(
            tenantId,
            name,
            status,
            source,
            timeDiff,
            startTime,
            endTime
        )
        return leaveMsgState.value
    }

    /**
     * Map entries go to the repository untouched, and no state flow is updated.
     */
    suspend fun getLeaveMsgListNewMap(
        map: Map<String, String>,
    ): ApiResponse<List<LeaveMsgBeanNew>> {
        return repository.getLeaveMsgListNew(


           map
        )
    }


    suspend fun batchModify(
        visitorIds: String,
        tenantId: Int,
        staffId: Int
    ): ApiResponse<Any> {
        // Stored in leaveMsgStatusState, which only this call writes.
        _leaveMsgStatusState.value =
            repository.batchModify(visitorIds, tenantId, staffId)
        return leaveMsgStatusState.value
    }


    suspend fun getLeaveMsgContentList(body: LeaveMsgRequestData): ApiResponse<List<LeaveMsgBean>>? {
        // Kept in the detail flow, apart from the list flow, so loading one message's content does
        // not overwrite the list.
        _leaveDetailMsgState.value = repository.getLeaveMsgContentList(body)
        return leaveDetailMsgState.value
    }

}
