/*
 * Renders quick-reply groups as collapsible sections, each with a title, an expand or collapse
 * icon and a nested list of that group's replies. Tapping the title flips the group's show flag
 * and rebinds the row, so the icon and the nested list's visibility both follow that flag. Tapping
 * a reply posts that ReplyDTO on the default EventBus and then finishes the hosting activity.
 */
package com.fennetia.fu.services.ui.chat.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ItemChatQuickReplyParentBinding
import com.fennetia.fu.services.model.ChatQuickReplyBean
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

class ChatQuickReplyParentAdapter (data: List<ChatQuickReplyBean>) : BaseQuickAdapter<ChatQuickReplyBean, ChatQuickReplyParentAdapter.VM>(data) {


    class VM(parent: ViewGroup,
             val binding: ItemChatQuickReplyParentBinding = ItemChatQuickReplyParentBinding.inflate(
                 LayoutInflater.from(
                     parent.context
                 ), parent, false) ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VM,
        position: Int,
        item: ChatQuickReplyBean?
    ) {
        item?.let {

            holder.binding.ivShow.apply {
                // The icon comes from the same show flag that decides below whether the nested
                // list is visible.
                load(if (it.show) R.mipmap.icon_tree_show else R.mipmap.icon_tree_show_not)

            }
            holder.binding.tvName.text = it.title

            holder.binding.recycle.isVisible = it.show

            // Each bind builds a new child adapter over this group's replyDTOList and installs it
            // with a new layout manager, replacing whatever the recycled holder had before.
            val chatQuickReplyChildAdapter by lazy(LazyThreadSafetyMode.NONE) {
                ChatQuickReplyChildAdapter(it.replyDTOList)
            }
            chatQuickReplyChildAdapter.setOnItemClickListener { adapter, _, position ->
                // Post the selected reply and close this screen
                EventBus.getDefault().post(chatQuickReplyChildAdapter.items[position])
                (context as Activity).finish()
            }
            holder.binding.recycle.layoutManager = LinearLayoutManager(context)
            holder.binding.recycle.adapter = chatQuickReplyChildAdapter


            // The flag is stored on the bean itself, so a group stays expanded or collapsed after
            // scrolling and recycling. notifyItemChanged re-runs this bind for the position
            // captured when the row was bound.
            holder.binding.titleLayout.setOnClickListener { _ ->
                it.show = !it.show
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {
        return VM(parent)
    }

}
