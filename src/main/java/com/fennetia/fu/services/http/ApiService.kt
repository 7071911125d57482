/*
 * Declares the backend HTTP endpoints as a Retrofit interface: login and logout, staff profile and
 * settings, sessions, customers, leave messages, history, quick replies and file storage. Each
 * method maps to one request and returns the ApiResponse wrapper around the typed payload.
 * Arguments travel as form fields, query parameters, a caller-built RequestBody, a
 * converter-serialized object, or a multipart part. RetrofitClient builds the implementation.
 */
package com.fennetia.fu.services.http

import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.ChatQuickReplyBean
import com.fennetia.fu.services.model.CityBean
import com.fennetia.fu.services.model.CreateSessionResponse
import com.fennetia.fu.services.model.FileUploadBean
import com.fennetia.fu.services.model.HistoryBean
import com.fennetia.fu.services.model.LeaveMsgBean
import com.fennetia.fu.services.model.LeaveMsgBeanNew
import com.fennetia.fu.services.model.LeaveMsgRequestData
import com.fennetia.fu.services.model.ServiceGroupBean
import com.fennetia.fu.services.model.SessionRecordBean
import com.fennetia.fu.services.model.UserBean
import com.fennetia.fu.services.model.VisitorInfoBean
import com.fennetia.fu.services.ui.chat.bean.ClientUserBean
import com.fennetia.fu.services.ui.chat.bean.ClientUserVisitorBean
import com.fennetia.fu.services.ui.chat.bean.HomeFriendBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.util.HashMap

/**
 * Every call is suspend and must run inside a coroutine. A path with a leading slash resolves from
 * the host root and drops any path in the base URL. A path without one is appended to it. With the
 * base URLs below, both forms give the same address.
 */
interface ApiService {

    companion object {
        /**
         * This is the staging host from DOMAIN_ADDRESS with a scheme and trailing slash. Retrofit
         * rejects a base URL that does not end in a slash.
         */
        const val BASE_URL = "http://staging.chat-api.example/"

        /**
         * The base URL RetrofitClient passes, unless the app.api.url setting overrides it.
         */
        const val BASE_RELEASE_URL = "https://app.chat-api.example/"

        /**
         * This is a bare host name with no scheme or slash, so it cannot be passed to Retrofit as
         * a base URL as it stands.
         */
        const val DOMAIN_ADDRESS = "staging.chat-api.example"
    }

    /**
     * FormUrlEncoded sends the three fields in a form-encoded request body, so the password is in
     * the body rather than the URL.
     */
    @FormUrlEncoded
    @POST("api/app/login")
    suspend fun login(
        @Field("tenantId") tenantId: String,
        @Field("loginAccount") loginAccount: String,
        @Field("loginPwd") loginPwd: String
    ): ApiResponse<UserBean>

    @POST("api/app/logout")
    suspend fun loginOut(): ApiResponse<Any>

    /**
     * The caller builds the RequestBody, including its media type, and Retrofit sends it
     * unchanged.
     */
    @POST("api/app/queryCsStaffByToken")
    suspend fun getUserInfo(@Body body: RequestBody): ApiResponse<UserBean>

    /**
     * The annotation gives no part name, so the MultipartBody.Part itself must carry the form name
     * and file name.
     */
    @Multipart
    @POST("api/common/oss/upload")
    suspend fun fileUpload(@Part file: MultipartBody.Part): ApiResponse<FileUploadBean>

    /**
     * This POST carries every value in the query string and has no body. Every parameter is
     * non-null, so all eight are always sent, empty strings included.
     */
    @POST("api/app/staff/updateStaffInfo")
    suspend fun changeUserInfo(
        @Query("id") id: Int,
        @Query("nickName") nickName: String,
        @Query("outNickName") outNickName: String,
        @Query("avatar") avatar: String,
        @Query("phone") phone: String,
        @Query("mail") mail: String,
        @Query("qq") qq: String,
        @Query("wechat") wechat: String
    ): ApiResponse<UserBean>

    @POST("api/app/updatePwd")
    suspend fun changePwd(
        @Body body: RequestBody
    ): ApiResponse<Any>

    @POST("api/admin/staff/noticeConfig")
    suspend fun changeNotificationSet(
        @Query("pushStatus") pushStatus: Int,
        @Query("backNoticeStatus") backNoticeStatus: Int,
        @Query("vibrateStatus") vibrateStatus: Int,
    ): ApiResponse<UserBean>

    /**
     * The registered converter serializes the map as the request body.
     */
    @POST("/api/admin/leaveMsg/list")
    suspend fun getLeaveMsgNew(@Body map: Map<String, String> ): ApiResponse<List<LeaveMsgBeanNew>>

    /**
     * The LeaveMsgRequestData object is serialized by the converter. No query parameters are sent.
     */
    @POST("/api/app/leaveMsg/msgList")
    suspend fun getLeaveMsgContentList(@Body body: LeaveMsgRequestData): ApiResponse<List<LeaveMsgBean>>

    @POST("api/app/staff/modifyWorkStatus")
    suspend fun changeWorkStatus(
        @Query("id") id: Int,
        @Query("onlineStatus") onlineStatus: Int
    ): ApiResponse<UserBean>

    @POST("api/app/staff/getColleague")
    suspend fun getServiceGroup(
        @Query("tenantId") tenantId: Int,
        @Query("staffId") staffId: String
    ): ApiResponse<ServiceGroupBean>

    @POST("api/app/session/colleagueCreateSession")
    suspend fun colleagueCreateSession(
        @Query("sourceStaffId") sourceStaffId: String,
        @Query("targetStaffId") targetStaffId: String
    ): ApiResponse<CreateSessionResponse>

    /**
     * The level value is sent as a query parameter, for example level=2 gives ...cityData?level=2.
     */
    @GET("api/common/cityData")
    suspend fun getCityData(@Query("level") level: Int): ApiResponse<CityBean>

    @POST("api/admin/visitor/get")
    suspend fun getClientUserVisitor(
        @Query("sessionId") sessionId: String
    ): ApiResponse<ClientUserVisitorBean>

    @POST("api/admin/customer/getById")
    suspend fun getClientUserInfo(@Body body: RequestBody): ApiResponse<ClientUserBean>

    @GET("/api/app/session/close")
    suspend fun closeSession(
        @Query("sessionId") sessionId: String
    ): ApiResponse<Any>

    @POST("api/admin/customer/create")
    suspend fun createClientUser(@Body body: RequestBody): ApiResponse<Any>

    @POST("api/admin/customer/modify")
    suspend fun changeClientUser(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Retrofit leaves out any query parameter whose value is null. With timeDiff, startTime,
     * endTime and visitorName all null, only pageNum, pageSize and tenantId reach the URL.
     */
    @POST("api/app/session/listMsgHistory")
    suspend fun getMsgHistory(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tenantId") tenantId: Int,
        @Query("timeDiff") timeDiff: Int?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("visitorName") visitorName: String?,
    ): ApiResponse<HistoryBean>

    /**
     * Unlike getMsgHistory, name, status, source and timeDiff are non-null and always sent. Only
     * startTime and endTime can be dropped by passing null.
     */
    @POST("/api/app/leaveMsg/list")
    suspend fun getLeaveMsg(
        @Query("tenantId") tenantId: Int,
        @Query("name") name: String,
        @Query("status") status: Int,
        @Query("source") source: Int,
        @Query("timeDiff") timeDiff: Int,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
    ): ApiResponse<List<LeaveMsgBean>>

    /**
     * Both IDs are Ints here, while colleagueCreateSession takes a staff ID as a String.
     */
    @GET("api/admin/leaveMsg/transfer")
    suspend fun transferLeaveMsgOther(
        @Query("msgId") msgId: Int,
        @Query("targetStaffId") targetStaffId: Int
    ): ApiResponse<Any>

    @POST("api/app/staff/switch-staff")
    suspend fun transferOther(@Body body: RequestBody): ApiResponse<Any>

    @POST("api/app/staff/getStaffFriendsColleague")
    suspend fun getFriendSessionInfo(
        @Query("tenantId") tenantId: Int,
        @Query("staffId") staffId: Int
    ): ApiResponse<HomeFriendBean>

    /**
     * All data travels as one string in a single query parameter, which Retrofit URL-encodes.
     */
    @POST("api/app/staff/addStaffFriend")
    suspend fun addStaffFriend(
        @Query("param") param: String
    ): ApiResponse<Any>

    @POST("/api/app/sessionmsg/list")
    suspend fun querySessionMessage(
        @Query("sessionId") sessionId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<SessionRecordBean>

    @GET("api/app/fast_reply_config/tree")
    suspend fun getFastReplyConfig(
        @Query("itemType") itemType: Int,
        @Query("itemId") itemId: Int
    ): ApiResponse<List<ChatQuickReplyBean>>

    /**
     * visitorIds is one string that Retrofit URL-encodes as a whole. Any separator between IDs is
     * up to the caller.
     */
    @POST("/api/app/leaveMsg/batchModify")
    suspend fun batchModify(
        @Query("visitorIds") visitorIds: String,
        @Query("tenantId") tenantId: Int,
        @Query("staffId") staffId: Int,
    ): ApiResponse<Any>

    /**
     * The dir value selects the storage directory. The payload is a flat map of string keys and
     * values.
     */
    @GET("/api/common/oss/token/get")
    suspend fun getOssToken(
        @Query("dir") dir: String
    ): ApiResponse<HashMap<String, String>>

    /**
     * The staff ID is the only input. The trailing comma in the parameter list is allowed by
     * Kotlin.
     */
    @GET("/api/app/session/getSessionInfo")
    suspend fun getSessionInfo(
        @Query("staffId") staffId: Int,
    ): ApiResponse<VisitorInfoBean>
}
