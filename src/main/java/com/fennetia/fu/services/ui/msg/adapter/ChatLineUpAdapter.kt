/*
 * Binds the queued visitor list onto the home chat row layout. It fills in the title, time and
 * last message, and hides the parts the queue does not use.
 */
package com.fennetia.fu.services.ui.msg.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fennetia.fu.services.R
import com.fennetia.fu.services.model.VisitorBean

class ChatLineUpAdapter(datas: ArrayList<VisitorBean>) :
    BaseQuickAdapter<VisitorBean, QuickViewHolder>(datas) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VisitorBean?) {
        // A null item leaves the row unbound. Otherwise ll_user is always hidden, and the content
        // line is hidden when msgContent is empty or null.
        item ?: return
        // 排队访客：地区#访客ID、进入时间、最后一条文字消息
        holder.setText(R.id.item_chat_name, "${item.ipLocation}#${item.visitorId}")
            .setText(R.id.tv_message_time, item.startAt)
            .setText(R.id.item_chat_content, item.msgContent)
            .setGone(R.id.ll_user, true)
            .setGone(R.id.item_chat_content, TextUtils.isEmpty(item.msgContent))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // viewType is ignored, so every row uses item_home_chat_list.
        return QuickViewHolder(R.layout.item_home_chat_list, parent)
    }


}
