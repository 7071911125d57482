/*
 * Shows a list of leave-message rows, each with name, content, time, a status label and a check
 * icon that is visible only in edit mode. The adapter never changes an item's isCheck itself. It
 * only passes the tapped row's position to the registered CallBack, and the icon reflects isCheck
 * on the next bind.
 */
package com.fennetia.fu.services.ui.msg.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fennetia.fu.services.R
import com.fennetia.fu.services.model.LeaveMsgBeanNew

class LeaveMsgAdapter(items: List<LeaveMsgBeanNew>) : BaseQuickAdapter<LeaveMsgBeanNew, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, data: LeaveMsgBeanNew?) {

        holder.setText(R.id.tv_message_no, data?.getFieldValue("name"))
            .setText(R.id.tv_message_content, data?.getFieldValue("content"))
            .setVisible(R.id.tv_msg_status, data?.handleStatus == 1)
            .setText(R.id.tv_message_time, data?.createAt ?: "")

            .setGone(R.id.iv_msg_check, !this.isEdit)
            .run {
                getView<ImageView>(R.id.iv_msg_check).run {
                    setImageResource(
                        if (data?.isCheck == true) R.mipmap.ic_ck_checked else R.mipmap.ic_ck_uncheck
                    )
                    // The listener is replaced on every bind and reports the position from this
                    // bind.
                    setOnClickListener { callBack?.onCheck(position) }

                }
            }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_mesage_layout, parent)
    }

    private var isEdit: Boolean = false

    fun setEdit(edit: Boolean) {
        isEdit = edit
        // Every row's icon visibility depends on isEdit, so all rows are rebound.
        notifyDataSetChanged()
    }

    interface CallBack {
        fun onCheck(position: Int)
    }

    private var callBack: CallBack? = null

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }
}
