/*
 * A single-item adapter that shows the fixed ItemNoMoreFootBinding layout as one row.
 */
package com.fennetia.fu.services.ui.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.fennetia.fu.services.databinding.ItemNoMoreFootBinding

class NoMoreFootAdapter : BaseSingleItemAdapter<Any, NoMoreFootAdapter.VM>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VM {
        return VM(parent)
    }

    /**
     * Left empty because the footer layout shows nothing taken from the item, whatever value is
     * set.
     */
    override fun onBindViewHolder(holder: VM, item: Any?) {

    }

    class VM(
        parent: ViewGroup,
        val binding: ItemNoMoreFootBinding = ItemNoMoreFootBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
