/*
 * Shows a paged history of chat sessions in a pull-to-refresh list and opens the chat for a tapped
 * row. loadData requests the first page and replaces the list, while loadDataMore appends the next
 * page, and both share mPage and the filter fields. A page of 20 or more items advances mPage, and
 * a shorter or empty page on load-more appends the no-more footer. A broadcast receiver registered
 * in initData stores filter values and triggers a refresh. Socket events delivered on the main
 * thread reload the first page.
 */
package com.fennetia.fu.services.ui.history

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.FragmentHistoryBinding
import com.fennetia.fu.services.http.base.launchAndCollect
import com.fennetia.fu.services.ui.base.BaseBindingFragment
import com.fennetia.fu.services.ui.chat.ChatActivity
import com.fennetia.fu.services.ui.chat.bean.SocketEventType
import com.fennetia.fu.services.ui.chat.widgets.WaterDropHeader
import com.fennetia.fu.services.ui.msg.MsgFilterActivity
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.vm.HistoryViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryFragment : BaseBindingFragment<FragmentHistoryBinding>() {

    private val mViewModel by viewModels<HistoryViewModel>()
    var historyAdapter: HistoryAdapter? = null
    var noMoreFootAdapter: NoMoreFootAdapter? = null
    var helper: QuickAdapterHelper? = null

    /**
     * Next page to request. It stays 1 until a first page returns at least 20 items.
     */
    var mPage = 1

    /**
     * Null means no time-difference filter. The receiver maps its missing-value marker to null.
     */
    private var mTimeDiff: Int? = null
    private var mVisName: String = ""
    private var mStartTime = ""
    private var mEndTime = ""

    private var receiver: FilterReceiver? = null
    /**
     * These flags are set only by the refresh layout callbacks, so loads started from initData or
     * socket events do not finish a refresh or load-more that was never started.
     */
    var isRefresh: Boolean = false
    var isLoadMore: Boolean = false

    override fun initView() {

        binding.refresh.setRefreshHeader(WaterDropHeader(context))
        binding.refresh.setRefreshFooter(ClassicsFooter(context))

        historyAdapter = HistoryAdapter(mutableListOf())
        historyAdapter?.setEmptyViewLayout(requireContext(), R.layout.layout_empty_message)
        // The helper wraps historyAdapter so that footer adapters can be appended after it. The
        // recycler is given the helper's adapter, not historyAdapter itself.
        helper = historyAdapter?.let { QuickAdapterHelper.Builder(it).build() }
        noMoreFootAdapter = NoMoreFootAdapter()

        binding.recycle.layoutManager = LinearLayoutManager(context)
        binding.recycle.adapter = helper?.adapter
    }

    override fun initListener() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isLoadMore = true
                loadDataMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                loadData()
            }
        })

        binding.titleView.setRightImageViewClick {
            MsgFilterActivity.start(requireActivity(), 1)
        }

        // Rows are looked up by click position in the adapter's current items. The session id,
        // visitor id and IP location of that row are passed to the chat screen.
        historyAdapter?.setOnDebouncedItemClick { _, _, position ->
            val sessionId =
                    historyAdapter!!.items[position].sessionId
            val visitorId =
                    historyAdapter!!.items[position].visitorId
            ChatActivity.start(
                requireActivity(), sessionId, visitorId,
                historyAdapter!!.items[position].ipLocation,
                false
            )
        }
    }

    override fun initData() {
        if (receiver == null) {
            receiver = FilterReceiver()
        }
        registerBroadcast()
        loadData()
    }

    private fun loadData() {
        // Without login info no request is made. The tenant id falls back to 0 if it is absent.
        if (Constant.loginInfo == null) {
            return
        }
        // Resetting to 1 makes every reload, whether from refresh, the filter or a socket event,
        // start from the first page.
        mPage = 1
        launchAndCollect({
            mViewModel.getMsgHistory(
                mPage,
                Constant.loginInfo?.tenantId ?: 0,
                mTimeDiff,
                mStartTime,
                mEndTime,
                mVisName
            )
        }) {
            setOnComplete {
                if (isRefresh) {
                    binding.refresh.finishRefresh()
                    isRefresh = false
                }
            }

            setOnSuccess {
                // submitList replaces the whole list, so results from earlier pages are dropped.
                historyAdapter?.submitList(it?.items)
                // The elvis binds tighter than >=, so a missing list counts as size 0. With 20
                // items mPage becomes 2. With 15 items it stays 1, and the next load-more ends
                // without a request.
                if (it?.items?.size ?: 0 >= 20) {
                    mPage++
                }
                if (it?.items?.isNotEmpty() == true) {
                    // This removes a no-more footer left over from an earlier load-more.
                    helper?.clearAfterAdapters()
                } else {
                    historyAdapter?.isEmptyViewEnable = true
                }
            }

            setOnDataEmpty {
                historyAdapter?.isEmptyViewEnable = true
            }
        }
    }

    private fun loadDataMore() {
        if (Constant.loginInfo == null) {
            return
        }
        // If mPage is still 1, the first page was short or never loaded. The footer is shown and
        // the spinner is stopped without a request.
        if (mPage <= 1) {
            helper?.addAfterAdapter(noMoreFootAdapter!!)
            binding.refresh.finishLoadMore()
            isLoadMore = false
            return
        }
        launchAndCollect({
            mViewModel.getMsgHistory(
                mPage,
                Constant.loginInfo?.tenantId ?: 0,
                mTimeDiff,
                mStartTime,
                mEndTime,
                mVisName
            )
        }) {
            setOnComplete {
                if (isLoadMore) {
                    binding.refresh.finishLoadMore()
                    isLoadMore = false
                }
            }

            setOnSuccess {
                it?.items?.let { it1 -> historyAdapter?.addAll(it1) }
                // With mPage 2 and 20 items, mPage becomes 3 and the footer is removed. With 7
                // items the footer is appended and mPage stays, so the next load-more asks for the
                // same page again.
                if (it?.items?.size ?: 0 >= 20) {
                    mPage++
                    helper?.clearAfterAdapters()
                } else {
                    helper?.addAfterAdapter(noMoreFootAdapter!!)
                }
            }

            setOnDataEmpty {
                helper?.addAfterAdapter(noMoreFootAdapter!!)
            }
        }
    }

    private fun registerBroadcast() {
        // The same action string is checked again in onReceive.
        val filter = IntentFilter("com.df.history.filter,data")
        // Register the kept instance so that onDestroy can unregister it
        receiver?.let { activity?.registerReceiver(it, filter) }
    }

    inner class FilterReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            if ("com.df.history.filter,data" == intent.action) {
                val visName = intent.getStringExtra("visName")
                // -5 is returned when the extra is absent.
                val timeDiff = intent.getIntExtra("timeDiff", -5)
                val startTime = intent.getStringExtra("startTime")
                val endTime = intent.getStringExtra("endTime")

                mVisName = visName ?: ""
                // -5 marks a missing time range
                mTimeDiff = if (timeDiff == -5) null else timeDiff
                mStartTime = startTime ?: ""
                // Day values get time-of-day suffixes so the range covers whole days. The start
                // gets " 00:00:00" and the end gets " 23:59:59". A missing or empty value becomes
                // "".
                mStartTime = if (startTime.isNullOrEmpty()) "" else "$startTime 00:00:00"
                mEndTime = if (endTime.isNullOrEmpty()) "" else "$endTime 23:59:59"

                // autoRefresh fires onRefresh, which sets isRefresh and calls loadData with the
                // new filter values.
                binding.refresh.autoRefresh()

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMessageEvent(socketEventType: SocketEventType) {
        if (Constant.loginInfo == null) {
            return
        }

        // Each of the five listed event types reloads the first page. Any other event type is
        // ignored.
        when (socketEventType.eventType) {
            "OFF_MSG" -> {
                loadData()
            }

            "ONLINE_MSG" -> {
                loadData()
            }

            "NEW_SESSION" -> {
                loadData()
            }

            "OFFLINE_MSG" -> {
                loadData()
            }

            "CONNECT" -> {
                loadData()

            }
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // receiver is only set in initData, which registers it
        receiver?.let { activity?.unregisterReceiver(it) }
    }

}
