/*
 * Loads the quick-reply configuration for one item type and id and shows it in a list. initView
 * sets up the list with an empty adapter and then requests the configuration while a loading
 * indicator shows. On success it hands the result to the adapter.
 */
package com.fennetia.fu.services.ui.chat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennetia.fu.services.databinding.ActivityChatQuickReplyBinding
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.chat.adapter.ChatQuickReplyParentAdapter
import com.fennetia.fu.services.vm.ChatQuickReplyViewModel
import com.orhanobut.logger.Logger

class ChatQuickReplyActivity : BaseBindingActivity<ActivityChatQuickReplyBinding>() {

    var adapter: ChatQuickReplyParentAdapter? = null
    private val viewModel: ChatQuickReplyViewModel by viewModels()
    /**
     * Both request parameters start at 1 and nothing in this class changes them, so every request
     * asks for the same configuration.
     */
    private var itemType: Int = 1
    private var itemId: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        adapter = ChatQuickReplyParentAdapter(arrayListOf())
        binding.recycle.layoutManager = LinearLayoutManager(this)
        binding.recycle.adapter = adapter

        launchWithLoadingAndCollect(
            this@ChatQuickReplyActivity,
            request = {
                viewModel.getFastReplyConfig(itemType, itemId)
            }
        ) {
            onSuccess {
                // The response goes to the adapter as returned, null included; only a non-null
                // list has its size logged.
                adapter?.submitList(it)
                it?.let {
                    Logger.d("===size:${it.size}")
                }
            }
        }
    }

}
