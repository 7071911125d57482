/*
 * Binds one staff row in a group's nested list, showing a check icon that reflects the select flag
 * and a name label; ChatTransferAdapter is what changes the selection.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ItemChatTransferChildBinding
import com.fennetia.fu.services.model.ServiceGroupBeanStaff

class ChatTransferChildAdapter(data: List<ServiceGroupBeanStaff>) :
    BaseQuickAdapter<ServiceGroupBeanStaff, ChatTransferChildAdapter.VM>(data) {

    override fun onBindViewHolder(holder: VM, position: Int, item: ServiceGroupBeanStaff?) {
        item ?: return

        holder.binding.ivSelect.setImageResource(if (item.select)R.mipmap.icon_login_agree else R.mipmap.icon_login_agree_not)
        // Falls back to loginAccount when outNickName is null or empty, then adds two spaces and
        // serviceNo. For example, an empty outNickName, loginAccount "a1" and serviceNo 7 give "a1
        // 7".
        holder.binding.tvName.text = "${if (TextUtils.isEmpty(item.outNickName)) item.loginAccount else item.outNickName}  ${item.serviceNo}"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {
        return VM(parent)
    }

    class VM(parent: ViewGroup, val binding: ItemChatTransferChildBinding = ItemChatTransferChildBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
