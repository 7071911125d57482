/*
 * Shows a bottom popup with a reply text field and a submit view, and hands the entered text to
 * the LeaveMsgReplyCallBack given at construction. Submitting an empty field only shows a toast
 * and keeps the popup open with its text field as it was.
 */
package com.fennetia.fu.services.ui.msg

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fennetia.fu.services.R
import com.fennetia.fu.services.utils.KeyBoardUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView

class LeaveMsgBottomEditTextPop(
    context: Context,
    private var callBack:LeaveMsgReplyCallBack
): BottomPopupView(context) {
    override fun getImplLayoutId(): Int  = R.layout.pop_leave_msg_botton_edit_layout
    override fun onCreate() {
        super.onCreate()
        val text = findViewById<EditText>(R.id.edt_reply_text)
        val commit = findViewById<TextView>(R.id.tv_reply_content)
        commit.setOnClickListener {
          if(text.text.toString().isEmpty()){
              Toaster.show("请输入回复内容再提交")
              return@setOnClickListener
          }
          // The callback runs before the keyboard is hidden and the dialog dismissed, so it
          // receives the text while the popup is still open.
          callBack.onReply(text.text.toString())
          KeyBoardUtils.hideKeyboard(context,text)
          dialog.dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
