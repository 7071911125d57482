/*
 * Shows each quick reply as a single text row holding its title; ChatQuickReplyParentAdapter
 * builds one of these for each group's reply list and handles the taps on its rows.
 */
package com.fennetia.fu.services.ui.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fennetia.fu.services.databinding.ItemChatQuickReplyChildBinding
import com.fennetia.fu.services.model.ReplyDTO

class ChatQuickReplyChildAdapter(data: List<ReplyDTO>) : BaseQuickAdapter<ReplyDTO, ChatQuickReplyChildAdapter.VM>(data) {


    /**
     * The row is inflated from the parent's context without being attached, since RecyclerView
     * adds the holder's view itself.
     */
    class VM(parent: ViewGroup,
             val binding: ItemChatQuickReplyChildBinding = ItemChatQuickReplyChildBinding.inflate(
                 LayoutInflater.from(
                     parent.context
                 ), parent, false)): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VM,
        position: Int,
        item: ReplyDTO?
    ) {
        /**
         * A null item sets no text, so a recycled row keeps the title it last showed.
         */
        item?.let {
            holder.binding.replyContentTv.text = it.title
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {
       return VM(parent)
    }

}
