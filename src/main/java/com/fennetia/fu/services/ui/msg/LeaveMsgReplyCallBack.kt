package com.fennetia.fu.services.ui.msg

/**
 * Receives reply text. LeaveMsgBottomEditTextPop only calls it with non-empty content.
 */
interface LeaveMsgReplyCallBack {
  fun onReply(content:String)
}
