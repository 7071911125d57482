/*
 * Shows staff friends as collapsible groups, each row holding the group name, a session count, a
 * show icon and a nested list built from csStaffFriendSessionDTOS. The bean's show flag drives
 * both the icon and the nested list's visibility, and nothing in this adapter changes that flag.
 * Tapping a session is debounced against repeat taps. It fills a ChatTransmitBundle with the
 * chosen staff member's id and display name, then opens ChatActivity with it.
 */
package com.fennetia.fu.services.ui.chat.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ItemHomeFriendBinding
import com.fennetia.fu.services.model.ChatTransmitBundle
import com.fennetia.fu.services.ui.chat.ChatActivity
import com.fennetia.fu.services.ui.chat.bean.HomeFriendBeanItem
import com.chad.library.adapter4.BaseQuickAdapter

class HomeFriendAdapter(data: MutableList<HomeFriendBeanItem>) : BaseQuickAdapter<HomeFriendBeanItem, HomeFriendAdapter.VM>(data) {

    class VM(parent: ViewGroup, val binding: ItemHomeFriendBinding = ItemHomeFriendBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false)): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VM, position: Int, item: HomeFriendBeanItem?) {
        item?.let {
            holder.binding.ivShow.apply {
                load(if (it.show) R.mipmap.icon_tree_show else R.mipmap.icon_tree_show_not)

            }
            holder.binding.tvName.text = it.groupName

            // A null list and an empty list both show "0", and three sessions show "3".
            holder.binding.tvCount.text = it.csStaffFriendSessionDTOS?.size?.toString() ?: "0"

            holder.binding.recycle.isVisible = it.show

            // A null session list becomes an empty one, so the nested list simply has no rows and
            // can raise no clicks.
            val adapter = HomeFriendItemAdapter(it.csStaffFriendSessionDTOS ?: arrayListOf())


            holder.binding.recycle.layoutManager = LinearLayoutManager(context)
            holder.binding.recycle.adapter = adapter

            // The click reads the session from the bean's own list by the child position, which is
            // the same list the child adapter was built from whenever it is non-null.
            adapter.setOnDebouncedItemClick { _, _, position ->
                it.csStaffFriendSessionDTOS?.let { sessions ->
                    val bundle = ChatTransmitBundle().apply {
                        // The bundle opens a conversation aimed at a staff id and leaves visitorId
                        // empty.
                        conversation = true
                        // A null staffs gives an empty target, as it gives an empty ipLocation.
                        targetStaffId = sessions[position].staffs?.id?.toString() ?: ""
                        visitorId = ""
                        // Prefer the outer nickname, then the nickname, then the login account
                        ipLocation = if (sessions[position].staffs == null) ""
                        else if (TextUtils.isEmpty(sessions[position].staffs?.outNickName)) {
                            // For example, an empty outNickName and nickName "n1" give "n1", and
                            // if both are empty the loginAccount is used.
                            if (TextUtils.isEmpty(sessions[position].staffs?.nickName)) {
                                sessions[position].staffs?.loginAccount
                            }else {
                                sessions[position].staffs?.nickName
                            }
                        } else {
                            sessions[position].staffs?.outNickName
                        }

                    }
                    // The adapter's own context starts the chat screen with the filled bundle.
                    ChatActivity.start(context, bundle)
                }
            }

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {
        return VM(parent)
    }
}
