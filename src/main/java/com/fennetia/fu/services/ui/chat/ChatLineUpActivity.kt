/*
 * Shows the queue of waiting visitors in a list and opens a chat with the one tapped. initView
 * builds the RecyclerView and the adapter around the shared mDatas list. initData asks for session
 * info for the logged-in user and refills that same list in place, and notifyDataSetChanged then
 * shows the change. Item clicks read mDatas by position, so the list must match what the adapter
 * shows.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityChatLineUpLayoutBinding
import com.fennetia.fu.services.http.base.launchAndCollect
import com.fennetia.fu.services.model.VisitorBean
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.msg.adapter.ChatLineUpAdapter
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.vm.SessionInfoViewModel

class ChatLineUpActivity : BaseBindingActivity<ActivityChatLineUpLayoutBinding>() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, ChatLineUpActivity::class.java))
        }
    }

    var mAdapter: ChatLineUpAdapter? = null
    /**
     * Backing list given to the adapter; it is refilled with clear/addAll rather than reassigned,
     * so the adapter keeps reading the same object.
     */
    var mDatas = ArrayList<VisitorBean>()

    private val mViewModel:SessionInfoViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {

            chatUserRecycler.apply {
                hasFixedSize()
                layoutManager = LinearLayoutManager(this@ChatLineUpActivity)
                mAdapter = ChatLineUpAdapter(mDatas)
                adapter = mAdapter
                // With the empty view on, layout_empty_message shows whenever there are no rows,
                // such as before the request returns or when the queue is empty.
                mAdapter?.isEmptyViewEnable = true
                mAdapter?.setEmptyViewLayout(
                    this@ChatLineUpActivity, R.layout.layout_empty_message
                )
                // The debounced click stops a double tap from opening two chats; the position
                // indexes mDatas directly for the session id, visitor id and IP location.
                mAdapter?.setOnDebouncedItemClick { adapter, view, position ->
                    ChatActivity.start(
                        this@ChatLineUpActivity,
                        mDatas[position].sessionId,
                        mDatas[position].visitorId,
                        mDatas[position].ipLocation
                        , conversation = true
                    )
                }
            }
        }
    }

    override fun initData() {
        launchAndCollect(
            this, request = {
            mViewModel.getSessionInfo(Constant.getLoginInfo()?.id!!)
        }
        ) {
            onSuccess {
                // A null result leaves the rows already shown unchanged.
                if (it != null) {
                    mDatas.clear()
                    mDatas.addAll(it.queueDTOList)
                    // The whole list was replaced, so every row is redrawn.
                    mAdapter?.notifyDataSetChanged()

                }
            }
        }
    }
}
