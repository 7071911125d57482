package com.fennetia.fu.services.ui.chat.bean

/**
 * The body of a "pushMsgEvent" socket frame; also shown in the chat list while its media uploads
 * (contentType TYPE_SIMULATED_UPLOAD, msgType the media kind).
 */
class SendMessageBody : Message() {
    var sourceClientId: String = ""
    var targetClientId: String = ""
    var msgContent: String? = ""
}
