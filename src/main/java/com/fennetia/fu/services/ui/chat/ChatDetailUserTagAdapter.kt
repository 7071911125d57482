/*
 * Shows a list of strings as tag rows, one string per row, written into the row's name view.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fennetia.fu.services.databinding.ItemChatDetailUserTagBinding

/**
 * Rows carry nothing but their text, with no id or other state.
 */
class ChatDetailUserTagAdapter(data: List<String>) :
    BaseQuickAdapter<String, ChatDetailUserTagAdapter.VM>(data) {
    override fun onBindViewHolder(holder: VM, position: Int, item: String?) {
        item?.let {
            // An empty string clears the name view, which may still show a recycled row's tag.
            holder.binding.name.text = it
        }
    }

    /**
     * Every view type gets the same holder, which inflates its binding from the parent's context
     * without attaching it.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {
        return VM(parent)
    }

    // 标签
    class VM constructor(parent: ViewGroup,
                         val binding: ItemChatDetailUserTagBinding = ItemChatDetailUserTagBinding.inflate(
                             LayoutInflater.from(parent.context), parent, false)
    ) :
        RecyclerView.ViewHolder(binding.root)
}
