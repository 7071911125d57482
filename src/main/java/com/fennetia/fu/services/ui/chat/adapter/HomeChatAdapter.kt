/*
 * Lists visitor conversations, one row per VisitorBean, each with the same round app-logo avatar,
 * a title made from IP location and visitor id, and the leave time. The last message appears in at
 * most one of two places, depending on its type. Plain TEXT messages go in the content view. Any
 * other non-empty type shows the user area, labelled by getType. When the type is null or empty,
 * both places stay hidden.
 */
package com.fennetia.fu.services.ui.chat.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter4.BaseQuickAdapter
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ItemHomeChatListBinding
import com.fennetia.fu.services.model.VisitorBean

class HomeChatAdapter (data: MutableList<VisitorBean>): BaseQuickAdapter<VisitorBean, HomeChatAdapter.VM>(data){


    class VM(parent: ViewGroup,
             val binding: ItemHomeChatListBinding = ItemHomeChatListBinding.inflate(
                 LayoutInflater.from(
                     parent.context
                 ), parent, false)
    ): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VM, position: Int, item: VisitorBean?) {
        item?.let {
            holder.binding.ivPhoto.apply {
                // Every row uses the bundled logo cropped to a circle, and nothing in the
                // visitor's data changes the image.
                load(R.mipmap.ic_app_logo) {
                    transformations(CircleCropTransformation())
                }
            }
            // For example, ipLocation "X" and visitorId 42 give the title "X#42".
            holder.binding.itemChatName.text = "${it.ipLocation}#${it.visitorId}"
            holder.binding.tvMessageTime.text = it.leaveAt
            // Content is shown only when the type is exactly "TEXT". The next line still sets the
            // text, so a hidden view carries the message too.
            holder.binding.itemChatContent.isVisible = !TextUtils.isEmpty(it.msgContentType) && "TEXT" == it.msgContentType
            holder.binding.itemChatContent.text = it.msgContent
            // This is the inverse condition for any non-empty type, so a null or empty type hides
            // both this area and the content view.
            holder.binding.llUser.isVisible = !TextUtils.isEmpty(it.msgContentType) && "TEXT" != it.msgContentType
            holder.binding.tvMessageUserType.text = getType(it)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {
        return VM(parent)
    }

    /**
     * Returns an empty string for a null or empty type, and a fixed bracketed label for FILE,
     * AUDIO, IMAGE, VIDEO and RICH_TEXT. Any other type, TEXT included, returns the message
     * content, or an empty string when that content is null.
     */
    private fun getType(item: VisitorBean): String{
        var result: String = ""
        if (TextUtils.isEmpty(item.msgContentType)){
            return result
        }

        when(item.msgContentType) {
            "FILE" -> {
                result = "【文件】"
            }
            "AUDIO" -> {
                result = "【语音】"
            }
            "IMAGE" -> {
                result = "【图片】"
            }
            "VIDEO" ->{
                result = "【视频】"
            }
            "RICH_TEXT" ->{
                result = "【多文本】"
            }
            else ->{
                // Unlisted types fall back to the message itself, so a type "LINK" with content
                // "hi" yields "hi".
                result = item.msgContent ?: ""
            }
        }
        return result
    }

}
