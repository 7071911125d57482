/*
 * Renders a leave-message conversation in two row layouts chosen by msgType. Type 0 rows use the
 * "from" binding, which shows the image, name, phone, email, content and a time shortened for
 * today. Every other type uses the "to" binding, with only the image, content and raw time. Each
 * addItemType call registers a listener that inflates its binding in onCreate and fills it in
 * onBind. onItemViewType maps each item to one of the two keys, and the view holder classes just
 * carry the generated binding so onBind can reach the views.
 */
package com.fennetia.fu.services.ui.msg.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fennetia.fu.services.databinding.ItemLeaveMsgDetailFromLayoutBinding
import com.fennetia.fu.services.databinding.ItemLeaveMsgDetailToLayoutBinding
import com.fennetia.fu.services.model.LeaveMsgBean

import java.text.SimpleDateFormat

class LeaveMsgContentAdapter(items: List<LeaveMsgBean>) :
    BaseMultiItemAdapter<LeaveMsgBean>(items) {
    companion object {
        /**
         * These are the view-type keys passed to addItemType and returned by onItemViewType, so
         * they must stay distinct.
         */
        private const val ITEM_FROM_TYPE: Int = 0
        private const val ITEM_TO_TYPE: Int = 1
    }

    init {
        addItemType(
            ITEM_FROM_TYPE,
            object : OnMultiItemAdapterListener<LeaveMsgBean, ItemVHFrom> {
                override fun onBind(holder: ItemVHFrom, position: Int, item: LeaveMsgBean?) {
                    if (item != null) {
                        //yy-MM-dd HH：mm：ss
                        holder.viewBinding.apply {
                            // Coil loads imgUrl asynchronously into the icon view, so binding does
                            // not wait for the image.
                            Coil.imageLoader(ivMessageType.context).enqueue(
                                ImageRequest.Builder(ivMessageType.context).data(item.imgUrl)
                                    .target(ivMessageType).build()
                            )
                            tvFromName.text = item.name
                            // takeIf yields null for an empty string, so an empty phone or email
                            // shows "--" instead of a blank field.
                            tvFromPhone.text = item.phone.takeIf { it.isNotEmpty() }
                                ?: "--"
                            tvFromEmail.text = item.email.takeIf { it.isNotEmpty() }
                                ?: "--"
                            tvFromMsgContent.text = item.msgContent
                            val sdf = SimpleDateFormat("yy-MM-dd HH:mm:ss")
                            val sdf2 = SimpleDateFormat("HH:mm:ss")
                            // createAt is parsed with the two-digit-year pattern, and its
                            // milliseconds go to DateUtils.isToday, which compares against the
                            // current day in the default time zone. A null parse result falls back
                            // to 0, which is not today, so the full string is shown.
                            val isToday = DateUtils.isToday(sdf.parse(item.createAt)?.time ?: 0)
                            // For example, a message created today at 09:30:15 shows "09:30:15",
                            // while one from an earlier day shows createAt unchanged.
                            tvLeaveMsgTime.text = if (isToday) {
                                sdf2.format(sdf.parse(item.createAt))
                            } else {
                                item.createAt
                            }
                        }
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVHFrom {
                    return ItemVHFrom(
                        ItemLeaveMsgDetailFromLayoutBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }
            })
            .addItemType(
                ITEM_TO_TYPE,
                object : OnMultiItemAdapterListener<LeaveMsgBean, ItemVHTo> {
                    override fun onBind(holder: ItemVHTo, position: Int, item: LeaveMsgBean?) {
                        if (item != null) {
                            holder.viewBinding.apply {
                                Coil.imageLoader(ivMessageType.context).enqueue(
                                    ImageRequest.Builder(ivMessageType.context).data(item.imgUrl)
                                        .target(ivMessageType).build()
                                )
                                tvToMsgContent.text = item.msgContent
                                // Unlike the "from" rows, the time here is shown as stored,
                                // without shortening for today.
                                tvLeaveMsgTime.text = item.createAt

                            }
                        }
                    }

                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVHTo {
                        return ItemVHTo(
                            ItemLeaveMsgDetailToLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                parent,
                                false
                            )
                        )
                    }
                })
            .onItemViewType { position, list ->
                when (list[position].msgType) {
                    // Any msgType other than 0, including unexpected values, gets the "to" layout.
                    0 -> ITEM_FROM_TYPE
                    else -> ITEM_TO_TYPE
                }
            }
    }


    /**
     * The holder keeps the generated binding so onBind can set views without looking them up.
     */
    class ItemVHFrom(val viewBinding: ItemLeaveMsgDetailFromLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemVHTo(val viewBinding: ItemLeaveMsgDetailToLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
