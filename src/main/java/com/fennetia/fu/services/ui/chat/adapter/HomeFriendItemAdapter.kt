/*
 * Fills rows of a friend chat-session list through BaseQuickAdapter. onCreateViewHolder builds one
 * VM per row, and that VM inflates its own ItemHomeChatListBinding. onBindViewHolder then reads
 * one item's staffs and csSessionMsg: staffs sets the avatar and display name, and csSessionMsg
 * sets the message time and either the text content or a media label. Because rows are recycled,
 * every branch writes each view it controls.
 */
package com.fennetia.fu.services.ui.chat.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.fennetia.fu.services.databinding.ItemHomeChatListBinding
import com.fennetia.fu.services.ui.chat.bean.HomeFriendBeanFriendSessionDTOS

/**
 *   des  : Item列表适配器
 */
class HomeFriendItemAdapter(data: List<HomeFriendBeanFriendSessionDTOS>) :
    BaseQuickAdapter<HomeFriendBeanFriendSessionDTOS, HomeFriendItemAdapter.VM>(data) {


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {

        // VM's default binding parameter does the inflation, so only parent is passed here.
        return VM(parent)
    }


    override fun onBindViewHolder(holder: VM, position: Int, item: HomeFriendBeanFriendSessionDTOS?) {
        // A null item skips binding, so the row keeps whatever its last bind set.
        item?.let {
            // Avatar and name are only set when staffs is present; otherwise a recycled row's are
            // cleared, as are its message views when csSessionMsg is null.
            if (null != it.staffs) {
                holder.binding.ivPhoto.load(it.staffs.avatar)
                // The name falls back from outNickName to nickName to loginAccount. For example,
                // an empty outNickName and nickName "Ann" show "Ann".
                holder.binding.itemChatName.text = (if (TextUtils.isEmpty(it.staffs.outNickName)) {
                    if (TextUtils.isEmpty(it.staffs.nickName)) {
                        it.staffs.loginAccount
                    } else {
                        it.staffs.nickName
                    }
                } else {
                    it.staffs.outNickName
                }).toString()
            } else {
                holder.binding.ivPhoto.load(null)
                holder.binding.itemChatName.text = ""
            }

            if (null != it.csSessionMsg) {
                holder.binding.tvMessageTime.text = it.csSessionMsg.updateAt
                // A "TEXT" message shows itemChatContent and hides llUser, any other non-empty
                // type does the reverse, and an empty contentType hides both.
                holder.binding.itemChatContent.visibility = if (TextUtils.isEmpty(it.csSessionMsg.contentType)) {
                    View.GONE
                }
                else {
                    if ("TEXT" == it.csSessionMsg.contentType) View.VISIBLE else View.GONE
                }
                holder.binding.itemChatContent.text = it.csSessionMsg.content
                holder.binding.llUser.visibility = if (TextUtils.isEmpty(it.csSessionMsg.contentType)) {
                    View.GONE
                }
                else {
                    if ("TEXT" == it.csSessionMsg.contentType) View.GONE else View.VISIBLE
                }
                // Any contentType other than "IMAGE" gets the video label, including "TEXT", whose
                // llUser is hidden anyway.
                holder.binding.tvMessageUserType.text = if ("IMAGE" == it.csSessionMsg.contentType) "【图片】" else "【视频】"
            } else {
                holder.binding.tvMessageTime.text = ""
                holder.binding.itemChatContent.visibility = View.GONE
                holder.binding.llUser.visibility = View.GONE
            }
        }

    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    class VM(
        parent: ViewGroup,
        val binding: ItemHomeChatListBinding = ItemHomeChatListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
