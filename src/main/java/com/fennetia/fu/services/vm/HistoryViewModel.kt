/*
 * Pages through a tenant's message history by forwarding the page number and filters to
 * ApiRepository and returning its result.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.HistoryBean

class HistoryViewModel : BaseViewModel() {

    private val repository by lazy { ApiRepository() }

    /**
     * Nullable filters are passed on as null rather than replaced with defaults.
     */
    suspend fun getMsgHistory(
        pageNum: Int,
        tenantId: Int,
        timeDiff: Int?,
        startTime: String?,
        endTime: String?,
        visitorName: String?,
    ): ApiResponse<HistoryBean> {
        return repository.getMsgHistory(pageNum, tenantId, timeDiff, startTime, endTime, visitorName)
    }

}
