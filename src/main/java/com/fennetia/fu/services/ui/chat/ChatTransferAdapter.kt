/*
 * Displays staff in collapsible groups, each group row hosting its own nested list backed by a
 * ChatTransferChildAdapter built at bind time. Ids passed to setIds mark matching staff as
 * selected the next time their group is bound. Child clicks toggle selection: select types 0 and 1
 * allow one child per group, and type 0 also posts a ChatTransferSelectEvent. Child adapters are
 * cached by group position, so updateChild and cleanAll can clear selections later and refresh the
 * affected group rows.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ItemChatTransferBinding
import com.fennetia.fu.services.model.ServiceGroupBeanItem
import com.fennetia.fu.services.ui.chat.bean.ChatTransferSelectEvent
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

class ChatTransferAdapter(data: List<ServiceGroupBeanItem>, private val selectType: Int) :
    BaseQuickAdapter<ServiceGroupBeanItem, ChatTransferAdapter.VM>(data) {
    /**
     * Maps each group position to the child adapter last bound for it; only groups that have been
     * bound have an entry.
     */
    private var childAdapterList = HashMap<Int, ChatTransferChildAdapter>()
    /**
     * Comma-separated ids: a child is preselected when its id is one of them, e.g. "3,14" preselects
     * 3 and 14 but not 1 or 4. An empty string preselects nothing.
     */
    private var mIds: String? = ""

    override fun onBindViewHolder(holder: VM, position: Int, item: ServiceGroupBeanItem?) {
        item ?: return

        val ivShow = holder.binding.ivShow
        Coil.imageLoader(ivShow.context).enqueue(
            ImageRequest.Builder(ivShow.context)
                .data(if (item.show) R.mipmap.icon_tree_show else R.mipmap.icon_tree_show_not)
                .target(ivShow)
                .build()
        )
        holder.binding.tvName.text = item.groupName
        // Created on its first use below, so every bind builds a fresh child adapter over the
        // group's staff list.
        val childAdapter by lazy(LazyThreadSafetyMode.NONE) {
            val list = item.staffDTOList
            // Preselection only ever sets select to true; staff whose ids are not in mIds keep
            // whatever state they already had.
            if (mIds!!.isNotEmpty()) {
                list.forEach { itemC ->
                    if (mIds!!.split(",").contains(itemC.id.toString())) {
                        itemC.select = true
                    }
                }
            }
            ChatTransferChildAdapter(list)
        }

        // The nested list is shown only for groups whose show flag is set, matching the icon
        // loaded above.
        holder.binding.recycle.visibility = if (item.show) View.VISIBLE else View.GONE
        holder.binding.recycle.layoutManager = LinearLayoutManager(this.context)
        holder.binding.recycle.adapter = childAdapter
        // updateChild and cleanAll look adapters up by group position; each bind replaces its
        // group's entry.
        childAdapterList[position] = childAdapter


        // position is the group index captured at bind time, childPosition the child's index
        // inside that group.
        childAdapter.setOnItemClickListener { adapter, _, childPosition ->
            if (selectType == 0) {
                EventBus.getDefault()
                    .post(ChatTransferSelectEvent(position, childPosition))
            }
            // Select types 0 and 1 allow only one selected child at a time
            for (index in 0 until childAdapter.items.size) {
                // Example with select type 1 and children [A selected, B]: clicking B sets B true
                // and A false, and clicking B again leaves none selected. Other types change only
                // the clicked child, so several can stay selected.
                if (index == childPosition) {
                    childAdapter.items[index].select = !childAdapter.items[index].select
                } else if (selectType == 0 || selectType == 1) {
                    childAdapter.items[index].select = false
                }
            }
            // Several rows may change at once, so the whole child list is redrawn.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {
        return VM(parent)
    }

    class VM(parent: ViewGroup, val binding: ItemChatTransferBinding = ItemChatTransferBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Clears the selection of the child at indexC in the group at index, then rebinds that group
     * row; getValue throws if that group was never bound.
     */
    fun updateChild(index: Int, indexC: Int) {
        val itemData = childAdapterList.getValue(index).items[indexC]
        itemData.select = false
        childAdapterList.getValue(index).set(indexC, itemData)
        this.notifyItemChanged(index)
    }

    /**
     * Deselects every child in every cached group and rebinds each of those group rows.
     */
    fun cleanAll() {
        for (index in childAdapterList.keys) {
            childAdapterList.getValue(index).items.forEachIndexed { indexC, _ ->
                val itemData = childAdapterList.getValue(index).items[indexC]
                itemData.select = false
                childAdapterList.getValue(index).set(indexC, itemData)
            }
            this.notifyItemChanged(index)
        }
    }

    /**
     * A full rebind is needed because preselection from the ids runs only inside onBindViewHolder.
     */
    fun setIds(mIds: String?) {
        this.mIds = mIds
        this.notifyDataSetChanged()
    }
}
