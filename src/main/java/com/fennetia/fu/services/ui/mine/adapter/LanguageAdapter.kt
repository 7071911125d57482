/*
 * Shows a single-choice language list in which each row displays a LanguageBean's content and a
 * checked or unchecked icon based on its selected flag. Binding records the checked row in
 * selectPosition, and a row tap uses that record to move the selected flag between items before
 * rebinding the whole list.
 */
package com.fennetia.fu.services.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ItemLanguageListBinding
import com.fennetia.fu.services.model.LanguageBean

class LanguageAdapter : BaseQuickAdapter<LanguageBean, LanguageAdapter.VM>() {

    /**
     * Adapter position of the checked row; it stays -1 until a row whose item is selected has been
     * bound.
     */
    var selectPosition = -1

    /**
     * 绑定数据到ViewHolder
     */
    override fun onBindViewHolder(holder: VM, position: Int, item: LanguageBean?) {
        holder.binding.tvLanguage.text = item!!.content
        if (item.selected) {
            holder.binding.ivLanguage.setImageResource(R.mipmap.ic_ck_checked)
            selectPosition = holder.absoluteAdapterPosition
        } else
            holder.binding.ivLanguage.setImageResource(R.mipmap.ic_ck_uncheck)

        // Tapping another row unchecks the recorded row, checks this one, then rebinds the whole
        // list so both icons update. Tapping the checked row changes nothing.
        holder.binding.rlLanguage.setOnClickListener {
            // Example: with selectPosition 2, tapping row 5 clears item 2, sets item 5 and
            // rebinds, and binding row 5 then moves selectPosition to 5. The position used here is
            // the one captured when this row was bound.
            if (-1 != selectPosition && selectPosition != position)
                items[selectPosition].selected = false
            if (selectPosition != position) {
                items[position].selected = true
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 创建ViewHolder - 前往[VM]看看我做了什么😁
     *
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VM(parent)

    /*
    创建ViewBinding
     */
    class VM(
        parent: ViewGroup, val binding: ItemLanguageListBinding =
            ItemLanguageListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
    ) : RecyclerView.ViewHolder(binding.root)

}
