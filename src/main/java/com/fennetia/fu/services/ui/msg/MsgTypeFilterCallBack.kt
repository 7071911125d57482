/*
 * Receives the label of the status option tapped in MsgTypeFilterPop.
 */
package com.fennetia.fu.services.ui.msg

interface MsgTypeFilterCallBack {
     fun onSelectMsgType(type:String)
}
