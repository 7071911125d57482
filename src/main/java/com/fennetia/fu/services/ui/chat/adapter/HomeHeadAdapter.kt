/*
 * Shows one header row for a chat group through BaseSingleItemAdapter. It inflates
 * ItemHomeChatHeadBinding and binds the single HomeHeadBean's name, child count and tree icon.
 */
package com.fennetia.fu.services.ui.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ItemHomeChatHeadBinding
import com.fennetia.fu.services.ui.chat.bean.HomeHeadBean

/**
 *   des  : 首页头适配器
 */
class HomeHeadAdapter(data: HomeHeadBean) :
    BaseSingleItemAdapter<HomeHeadBean, HomeHeadAdapter.VM>(data) {


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {

        return VM(parent)
    }

    /**
     * A null item leaves the header views unchanged.
     */
    override fun onBindViewHolder(holder: VM, item: HomeHeadBean?) {
        item?.let {
            // When show is true the icon is icon_tree_show, and when false it is
            // icon_tree_show_not.
            holder.binding.ivShow.load(if (it.show) R.mipmap.icon_tree_show else R.mipmap.icon_tree_show_not)
            holder.binding.tvName.text = it.groupName
            // The count is converted to text because an Int passed to setText is read as a string
            // resource id.
            holder.binding.tvCount.text = it.childCount.toString()
        }
    }

    class VM(
        parent: ViewGroup,
        val binding: ItemHomeChatHeadBinding = ItemHomeChatHeadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
