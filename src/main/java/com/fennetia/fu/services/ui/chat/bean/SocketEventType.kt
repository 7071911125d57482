package com.fennetia.fu.services.ui.chat.bean

/**
 * A socket event posted on EventBus: its type (CONNECT, NEW_SESSION, ONLINE_MSG, OFFLINE_MSG,
 * OFF_MSG) and, for a chat message, the Message it carried.
 */
class SocketEventType @JvmOverloads constructor(
    var eventType: String = "",
    var content: Any? = null
)
