/*
 * Shows history entries as ItemHistoryBinding rows, each titled "ipLocation #visitorId" with its
 * time and, depending on the message type, either the message text or the user block.
 */
package com.fennetia.fu.services.ui.history

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fennetia.fu.services.databinding.ItemHistoryBinding
import com.fennetia.fu.services.model.HistoryItem

class HistoryAdapter(data: List<HistoryItem>) :
    BaseQuickAdapter<HistoryItem, HistoryAdapter.VM>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {
        return VM(parent)
    }


    override fun onBindViewHolder(holder: VM, position: Int, item: HistoryItem?) {
        // A null item binds nothing, so a recycled holder keeps the previous row's values.
        item?.let {
            holder.binding.tvTitle.text = String.format("%s #%s", it.ipLocation, it.visitorId)
            holder.binding.tvMessageTime.text = it.createAt
            // TEXT shows the text and hides llUser, any other non-empty type shows llUser and
            // hides the text, and an empty or null type hides both.
            holder.binding.tvMessageText.visibility = if (!TextUtils.isEmpty(it.msgContentType) && "TEXT" == it.msgContentType) View.VISIBLE else View.GONE
            holder.binding.tvMessageText.text = it.msgContent
            holder.binding.llUser.visibility = if (TextUtils.isEmpty(it.msgContentType) || "TEXT" == it.msgContentType) View.GONE else View.VISIBLE
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself.
     */
    class VM(
        parent: ViewGroup,
        val binding: ItemHistoryBinding = ItemHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
