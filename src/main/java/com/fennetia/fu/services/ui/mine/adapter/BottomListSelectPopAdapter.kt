/*
 * Adapter for the bottom list popup that shows each string of its data as one row, inflating a row
 * binding per view holder and writing the string into its name view.
 */
package com.fennetia.fu.services.ui.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.fennetia.fu.services.databinding.ItemBottomListSelectPopBinding

class BottomListSelectPopAdapter(data: List<String>) :
    BaseQuickAdapter<String, BottomListSelectPopAdapter.VH>(data) {
    /**
     * 绑定数据到ViewHolder
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        // A null or empty item skips the assignment, so the name view keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(item)) {
            holder.binding.name.text = item
        }
    }

    /**
     * 创建ViewHolder - 前往[VH]看看我做了什么😁
     *
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int):
            VH = VH(parent)

    /*
    创建ViewBinding
     */
    class VH(
        parent: ViewGroup, val binding: ItemBottomListSelectPopBinding =
            ItemBottomListSelectPopBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
    ) : RecyclerView.ViewHolder(binding.root)

}
