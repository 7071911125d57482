package com.fennetia.fu.services.ui.msg.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.fennetia.fu.services.model.VisitorBean

class ChatLineUpaAdapter(datas: ArrayList<VisitorBean>) :
    BaseQuickAdapter<VisitorBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VisitorBean?) {
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        TODO("Not yet implemented")
    }


}
