package com.fennetia.fu.services.ui.chat.bean

import com.fennetia.fu.services.model.UserBean
import org.json.JSONObject

/**
 * One chat message as the server sends it (history pages and socket frames).
 * contentType: TEXT, RICH_TEXT, IMAGE, VIDEO, AUDIO, FILE, LEAVE_MSG; msgType "system_staff" marks
 * a system notice; senderId is the sender's client id (a staff id, or "USER_<sessionId>"); ext is a
 * JSON string of MessageExt.
 */
open class Message {
    var id: Int? = null
    var sessionId: String = ""
    var contentType: String = ""
    var msgType: String = ""
    var content: String = ""
    var senderId: String? = null
    var senderName: String = ""
    var senderAvatar: String = ""
    var createAt: String = ""
    var coverUrl: String = ""
    var ext: String = ""

    // 是否为当前登录客服发出
    fun isSend(user: UserBean?): Boolean = user != null && senderId == user.id.toString()

    // 留言内容为 JSON 对象，取其中一项；没有时为空字符串
    fun getLeaveContent(key: String): String =
        runCatching { JSONObject(content).optString(key) }.getOrDefault("")
}
