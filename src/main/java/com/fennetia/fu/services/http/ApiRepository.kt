/*
 * Wraps the app's remote calls: each suspend method hands one call on the lazily fetched
 * `RetrofitClient.service` to `executeHttp`, inherited from `BaseRepository`, and returns its
 * typed `ApiResponse`. Most methods pass their arguments straight to the service. A few first
 * build the request: a single multipart part for file upload, or a JSON body serialized with Gson
 * and sent as `application/json;charset=utf-8`. The service is the only shared state.
 * `getServiceGroup` also reads the stored login info, so it must run only after login info has
 * been saved in `Constant`.
 */
package com.fennetia.fu.services.http

import android.text.TextUtils
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.http.base.BaseRepository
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
import com.fennetia.fu.services.ui.chat.bean.ClientUserCreateBean
import com.fennetia.fu.services.ui.chat.bean.ClientUserVisitorBean
import com.fennetia.fu.services.ui.chat.bean.HomeFriendBean
import com.fennetia.fu.services.utils.Constant
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ApiRepository : BaseRepository() {

    /**
     * `RetrofitClient.service` is read once, on the first call that uses it, and every later
     * method reuses that same instance.
     */
    private val mService by lazy { RetrofitClient.service }

    /**
     * 文件上传
     */
    suspend fun fileUpload(file: File): ApiResponse<FileUploadBean> {
        // The form has a single field named "file", sent with the file's own name. Its content
        // type is declared as image/jpg whatever the file's real type is.
        val builder =
            MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart(
            "file",
            file.name,
            file.asRequestBody("image/jpg".toMediaType())
        )
        // Only the built form's first and only part is taken, so the service receives one
        // `MultipartBody.Part` rather than the whole multipart body.
        val part = builder.build().part(0)
        return executeHttp {
            mService.fileUpload(part)
        }
    }

    /**
     * 获取城市数据
     */
    suspend fun getCityData(level: Int): ApiResponse<CityBean> {
        return executeHttp {
            mService.getCityData(level)
        }
    }

    /**
     * 用户登录
     */
    suspend fun login(tenantId: String, loginAccount: String, loginPwd: String): ApiResponse<UserBean> {
        return executeHttp {
            mService.login(tenantId, loginAccount, loginPwd)
        }
    }

    /**
     * 根据token获取用户数据
     */
    suspend fun getUserInfo(token: String): ApiResponse<UserBean> {
        return executeHttp {
            // The token goes in a one-field JSON object, {"token": ...}, rather than in the
            // request's address.
            val json = Gson().toJson(mapOf("token" to token))
            mService.getUserInfo(json.toRequestBody("application/json;charset=utf-8".toMediaType()))
        }
    }

    /**
     * 退出登录
     */
    suspend fun loginOut(): ApiResponse<Any> {
        return executeHttp {
            mService.loginOut()
        }
    }

    /**
     * 切换工作状态
     */
    suspend fun changeWorkStatus(id: Int, onlineStatus: Int): ApiResponse<UserBean> {
        return executeHttp {
            mService.changeWorkStatus(id, onlineStatus)
        }
    }

    /**
     * 获取访客列表列表
     */
    suspend fun getSessionInfo(staffId: Int): ApiResponse<VisitorInfoBean> {
        return executeHttp {
            mService.getSessionInfo(staffId)
        }
    }


    /**
     * 获取好友列表列表
     */
    suspend fun getFriendSessionInfo(tenantId: Int, staffId: Int): ApiResponse<HomeFriendBean> {
        return executeHttp {
            mService.getFriendSessionInfo(tenantId, staffId)
        }
    }

    /**
     * 查询留言列表
     */
    suspend fun getLeaveMsgList(
        tenantId: Int,
        name: String,
        status: Int,
        source: Int,
        timeDiff: Int,
        startTime: String,
        endTime: String
    ): ApiResponse<List<LeaveMsgBean>> {
        return executeHttp {
            mService.getLeaveMsg(tenantId, name, status, source, timeDiff, startTime, endTime)
        }
    }

    /**
     * 查询留言列表（新）
     */
    suspend fun getLeaveMsgListNew(map: Map<String, String>): ApiResponse<List<LeaveMsgBeanNew>> {
        return executeHttp {
            mService.getLeaveMsgNew(map)
        }
    }

    /**
     * 修改用户密码
     */
    suspend fun changePwd(
        tenantId: Int,
        loginAccount: String,
        newPwd: String,
        confirmNewPwd: String,
        oldPwd: String
    ): ApiResponse<Any> {
        return executeHttp {
            // The tenant, the account and the three password values all go in the JSON body, so no
            // password shows in the request's address.
            val json = Gson().toJson(
                mapOf(
                    "tenantId" to tenantId, "loginAccount" to loginAccount, "newPwd" to newPwd,
                    "confirmNewPwd" to confirmNewPwd, "oldPwd" to oldPwd
                )
            )
            // Gson writes `tenantId` as a JSON number and the four account and password values as
            // strings.
            mService.changePwd(
                json.toRequestBody("application/json;charset=utf-8".toMediaType())
            )
        }
    }

    /**
     * 修改用户信息
     */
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
        return executeHttp {
            mService.changeUserInfo(id, nickName, outNickName, avatar, phone, mail, qq, wechat)
        }
    }

    /**
     * 分页查询历史消息
     */
    suspend fun getMsgHistory(
        pageNum: Int,
        tenantId: Int,
        timeDiff: Int?,
        startTime: String?,
        endTime: String?,
        visitorName: String?
    ): ApiResponse<HistoryBean> {
        return executeHttp {
            // The page size is fixed at 20, so pageNum 3 asks for records 41 to 60. The nullable
            // filters are passed through unchanged, and null values are left to the service to
            // handle.
            mService.getMsgHistory(pageNum, 20, tenantId, timeDiff, startTime, endTime, visitorName)
        }
    }

    /**
     * 查询会话消息历史记录
     */
    suspend fun querySessionMessage(
        sessionId: String,
        pageNum: Int,
        pageSize: Int
    ): ApiResponse<SessionRecordBean> {
        return executeHttp {
            mService.querySessionMessage(sessionId, pageNum, pageSize)
        }
    }

    /**
     * 会话操作
     */
    suspend fun batchModify(
        visitorIds: String,
        tenantId: Int,
        staffId: Int
    ): ApiResponse<Any> {
        return executeHttp {
            mService.batchModify(visitorIds, tenantId, staffId)
        }
    }

    /**
     * 通过会话id停止对话
     */
    suspend fun closeSession(
        sessionId: String
    ): ApiResponse<Any> {
        return executeHttp {
            mService.closeSession(sessionId)
        }
    }

    /**
     * 获取阿里oss token
     */
    suspend fun getOssToken(dir: String): ApiResponse<HashMap<String, String>> {
        return executeHttp {
            mService.getOssToken(dir)
        }
    }

    /**
     * 根据关键词从留言内容搜索留言
     */
    suspend fun getLeaveMsgContentList(body: LeaveMsgRequestData): ApiResponse<List<LeaveMsgBean>> {
        return executeHttp {
            mService.getLeaveMsgContentList(body)
        }
    }

    /**
     * 创建客户/编辑客户
     */
    suspend fun createClientUser(data: ClientUserCreateBean): ApiResponse<Any> {
        return executeHttp {
            // The whole `ClientUserCreateBean` is serialized by Gson as the JSON body, with no
            // field filtering or validation here.
            mService.createClientUser(Gson().toJson(data).toRequestBody("application/json;charset=utf-8".toMediaType()))
        }
    }

    /**
     * 创建客户/编辑客户
     */
    suspend fun changeClientUser(data: ClientUserCreateBean): ApiResponse<Any> {
        return executeHttp {
            // Builds the same JSON body as `createClientUser`. The two methods differ only in
            // which service endpoint receives it.
            mService.changeClientUser(Gson().toJson(data).toRequestBody("application/json;charset=utf-8".toMediaType()))
        }
    }

    /**
     * 获取用户信息
     *
     * @param id           客户id
     * @param sessionId    会话id
     * @param visitorId    访客id
     */
    suspend fun getClientUserInfo(
        id: Int?,
        sessionId: String?,
        visitorId: String?
    ): ApiResponse<ClientUserBean> {
        return executeHttp {
            // The body holds only the identifiers that carry a value. For example, id = 5,
            // sessionId = "abc" and visitorId = "0" give a body with just "id" and "sessionId",
            // while all-null or empty arguments give {}.
            val map = HashMap<String, Any?>()
            if (id != null) {
                map["id"] = id;
            }
            // `TextUtils.isEmpty` is true for both null and "", so either one leaves the key out.
            if (!TextUtils.isEmpty(sessionId)) {
                map["sessionId"] = sessionId;
            }
            // A visitorId of "0" is treated the same as an absent one and is not sent.
            if (!TextUtils.isEmpty(visitorId) && "0" != (visitorId)) {
                map["visitorId"] = visitorId;
            }
            mService.getClientUserInfo(Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType()))
        }
    }

    /**
     * 获取会话的访客信息
     * @param sessionId    会话id
     */
    suspend fun getClientUserVisitor(sessionId: String): ApiResponse<ClientUserVisitorBean> {
        return executeHttp {
            mService.getClientUserVisitor(sessionId)
        }
    }

    /**
     * 获取所有客服
     */
    suspend fun getServiceGroup(tenantId: Int): ApiResponse<ServiceGroupBean> {
        return executeHttp {
            // The staff id comes from the saved login info, not from an argument. If
            // `getLoginInfo()` returns null, the `!!` throws a `NullPointerException` inside the
            // block given to `executeHttp`.
            mService.getServiceGroup(tenantId, Constant.getLoginInfo()!!.id.toString())
        }
    }

    /**
     * 转接会话给指定人
     */
    suspend fun transferOther(
        message: String,
        sessionId: String,
        staffId: Int,
        visitorId: String
    ): ApiResponse<Any> {
        return executeHttp {
            // Gson writes `staffId` as a JSON number and the other three fields as strings.
            mService.transferOther(
                Gson().toJson(
                    mapOf(
                        "message" to message,
                        "sessionId" to sessionId,
                        "staffId" to staffId,
                        "visitorId" to visitorId
                    )
                ).toRequestBody("application/json;charset=utf-8".toMediaType())
            )
        }
    }

    /**
     * 转接留言给指定人
     */
    suspend fun transferLeaveMsgOther(
        msgId: Int,
        targetStaffId: Int
    ): ApiResponse<Any> {
        return executeHttp {
            // Both ids are passed directly to the service with no JSON body built here.
            mService.transferLeaveMsgOther(
                msgId,
                targetStaffId
            )
        }
    }

    /**
     * 通知设置
     */
    suspend fun changeNotificationSet(
        pushStatus: Int,
        backNoticeStatus: Int,
        vibrateStatus: Int
    ): ApiResponse<UserBean> {
        return executeHttp {
            // The three status integers are forwarded unchanged and in this order, and the reply
            // is typed as `UserBean`.
            mService.changeNotificationSet(
                pushStatus,
                backNoticeStatus,
                vibrateStatus
            )
        }
    }

    /**
     * 保存一对一聊天
     */
    suspend fun addStaffFriend(params: String): ApiResponse<Any> {
        return executeHttp {
            // `params` goes to the service as one raw string. Any encoding or structure must
            // already be in place in the caller's string.
            mService.addStaffFriend(params)
        }
    }

    /**
     * 内部一对一聊天创建会话
     */
    suspend fun colleagueCreateSession(
        sourceStaffId: String,
        targetStaffId: String
    ): ApiResponse<CreateSessionResponse> {
        return executeHttp {
            // Both staff ids are strings here, unlike the Int staff ids used by the other methods
            // in this class.
            mService.colleagueCreateSession(
                sourceStaffId,
                targetStaffId
            )
        }
    }

    /**
     * 查询快捷回复
     */
    suspend fun getFastReplyConfig(itemType: Int, itemId: Int): ApiResponse<List<ChatQuickReplyBean>> {
        return executeHttp {
            // `itemType` and `itemId` are forwarded as given, and the reply is a list of
            // quick-reply entries.
            mService.getFastReplyConfig(itemType, itemId)
        }
    }

}
