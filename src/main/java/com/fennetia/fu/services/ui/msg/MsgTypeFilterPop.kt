/*
 * Shows a partial-shadow popup with three status options and reports the tapped option's label to
 * a MsgTypeFilterCallBack, then dismisses itself. onCreate colors any option whose text equals the
 * stored type with the main color, marking the current filter. The callback receives a label
 * string, not an index.
 */
package com.fennetia.fu.services.ui.msg

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fennetia.fu.services.R
import com.lxj.xpopup.impl.PartShadowPopupView

class MsgTypeFilterPop(
    context: Context,
    var type:String,
    private val callBack:MsgTypeFilterCallBack
): PartShadowPopupView(context),View.OnClickListener {
    override fun getImplLayoutId(): Int   = R.layout.diaglog_msg_type_filter
    /**
     * Copied once at construction; assigning type afterwards does not change the highlight.
     */
    private var mType = type
    override fun onCreate() {
        super.onCreate()
        val allMsg = findViewById<TextView>(R.id.tv_all_msg_pop)
        val todoHandle = findViewById<TextView>(R.id.tv_todo_handle_pop)
        val hasHandle = findViewById<TextView>(R.id.tv_has_handle_pop)
        allMsg.setOnClickListener(this)
        todoHandle.setOnClickListener(this)
        hasHandle.setOnClickListener(this)
        changeColor(allMsg,todoHandle,hasHandle)
    }

    private fun changeColor(allMsg: TextView, todoHandle: TextView, hasHandle: TextView) {
        // Compares the stored label with each option's displayed text; options that match nothing
        // keep their layout color.
        if(mType == allMsg.text){
            allMsg.setTextColor(resources.getColor(R.color.main_color))
        }
        if(mType == todoHandle.text){
            todoHandle.setTextColor(resources.getColor(R.color.main_color))
        }
        if(mType == hasHandle.text){
            hasHandle.setTextColor(resources.getColor(R.color.main_color))
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onClick(v: View?) {
        when(v?.id){
           R.id.tv_all_msg_pop -> {
               // The all-messages label is sent as a literal, while the other two labels come from
               // string resources.
               callBack.onSelectMsgType("全部留言")
               dismiss()
            }
            R.id.tv_todo_handle_pop -> {
                callBack.onSelectMsgType(resources.getString(R.string
                    .str_no_process))
                dismiss()
            }
            R.id.tv_has_handle_pop -> {
                callBack.onSelectMsgType(resources.getString(R.string
                    .str_processed))
                dismiss()
            }
        }
    }


}
