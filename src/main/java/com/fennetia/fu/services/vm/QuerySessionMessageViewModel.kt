/*
 * Gathers the message page's session calls: paged history, closing a session, fetching a token
 * from getOssToken, and creating a session between two staff. Each call goes to a lazily created
 * ApiRepository, and its response comes back unchanged.
 */
package com.fennetia.fu.services.vm

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.CreateSessionResponse
import com.fennetia.fu.services.model.SessionRecordBean
import java.util.HashMap

/**
 * 消息页面 ViewModel
 * 处理留言历史记录获取
 */
class QuerySessionMessageViewModel : BaseViewModel() {
    private val repository: ApiRepository by lazy {
        ApiRepository()
    }

   /**
    * Calls querySessionMessage; sessionId, pageNum and pageSize are forwarded as given, with no
    * paging bounds checked here.
    */
   suspend fun querySessionMessage(sessionId: String, pageNum: Int, pageSize: Int): ApiResponse<SessionRecordBean> {
        return repository.querySessionMessage(sessionId, pageNum, pageSize)
    }

    suspend fun closeSession(sessionId: String): ApiResponse<Any> {
        return repository.closeSession(sessionId)
    }

    /**
     * The token data comes back as a java.util.HashMap of string keys and values, and dir is
     * passed as given.
     */
    suspend fun getOssToken(dir: String) : ApiResponse<HashMap<String, String>>{
        return repository.getOssToken(dir)
    }
    /**
     * The source and target staff ids are forwarded in that order, as strings.
     */
    suspend fun colleagueCreateSession(sourceStaffId: String,targetStaffId: String): ApiResponse<CreateSessionResponse> {
        return repository.colleagueCreateSession(sourceStaffId,targetStaffId)
    }

}
