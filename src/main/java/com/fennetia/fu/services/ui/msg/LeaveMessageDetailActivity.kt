/*
 * Shows one leave-message session as a chat list, with pull-to-refresh, a reply popup and
 * title-bar actions for more options, transfer and order creation. initView copies the
 * LeaveMsgBeanNew passed by start into fields, sets up the list and refresh header and footer, and
 * can open the reply popup right away. Each onResume triggers autoRefresh, which reaches onRefresh
 * and then loadData; loadData queries messages for mSessionId and closes both indicators when the
 * request completes. Choosing "设为已处理" in the more menu calls batchModify, and the collector
 * started in initData reacts to its result by setting mStatus to 1 and hiding the reply button.
 */
package com.fennetia.fu.services.ui.msg

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityLeaveMsgDetailLayoutBinding
import com.fennetia.fu.services.http.base.collectIn
import com.fennetia.fu.services.http.base.launchAndCollect
import com.fennetia.fu.services.http.base.launchWithoutLoading
import com.fennetia.fu.services.model.LeaveMsgBeanNew
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.chat.ChatAdapter
import com.fennetia.fu.services.ui.chat.ChatTransferActivity
import com.fennetia.fu.services.ui.chat.widgets.WaterDropHeader
import com.fennetia.fu.services.vm.LeaveMsgViewModel
import com.fennetia.fu.services.vm.QuerySessionMessageViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class LeaveMessageDetailActivity : BaseBindingActivity<ActivityLeaveMsgDetailLayoutBinding>(),
    View.OnClickListener, OnRefreshLoadMoreListener {

    val mViewModel:LeaveMsgViewModel by viewModels()
    private val messageViewModel: QuerySessionMessageViewModel by viewModels()
    var mAdapter: ChatAdapter? = null
    var  mVisitorId = ""
    private var mReplyBol = false
    private var mSessionId: String = ""
    private var mSource = -1
    var mTenantId = -1
    var mStaffId = -1
    /**
     * Stays -1 until the bean is read; doMore treats 0 as unprocessed, and a successful status
     * change sets it to 1.
     */
    var mStatus = -1
    /**
     * Starts at -1; onRefresh sets it to 0 and onLoadMore increments it, and loadData treats 0 as
     * replace and any other value as prepend.
     */
    var mPageNo = -1
    var mDatas: MutableList<Message> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        // API 33 and later use the typed overload, older releases the untyped one with a nullable
        // cast; with no "data" extra the result is null and every field keeps its default.
        val serializableExtra: LeaveMsgBeanNew? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("data",LeaveMsgBeanNew::class.java)
            } else {
                intent.getSerializableExtra("data") as LeaveMsgBeanNew?
            }
        mReplyBol = intent.getBooleanExtra("replyBol",false)
        serializableExtra?.apply {
            mVisitorId = this.visitorId.toString()
            mSource = this.source
            mTenantId = this.tenantId
            mStatus = this.handleStatus
            mStaffId = this.staffId
            // This id is the only input loadData sends with its query.
            mSessionId = this.sessionId
        }

        binding.titleView.setRightImageViewClick(this)
        binding.titleView.setTitle("#${mVisitorId}")
        binding.titleView.setRightTextViewClick(this)
        binding.titleView.setRightText2ViewClick(this)

        mAdapter = ChatAdapter(arrayListOf())
        binding.listLeaveMsg.apply {
            hasFixedSize()
            layoutManager = LinearLayoutManager(this@LeaveMessageDetailActivity)
            adapter = mAdapter
        }
        // Shown by the adapter whenever its list is empty, e.g. before the first load finishes.
        mAdapter?.setEmptyViewLayout(this,R.layout.layout_empty_message)
        binding.refreshLayout.setRefreshHeader( WaterDropHeader(this))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))

        // replyBol is only true when the three-argument start passed true, so the popup opens as
        // soon as the view is ready.
        if(mReplyBol)doReply()
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.tvReply.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground reloads from the first page; load-more is then disabled,
        // so the footer does not fire onLoadMore.
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initData() {
        // Collection runs only while the activity is at least STARTED.
        mViewModel.leaveMsgStatusState.collectIn(this, Lifecycle.State.STARTED) {
            onSuccess = {
                mStatus = 1
                Toaster.show("处理成功")
                binding.tvReply.visibility = View.GONE
            }
        }
    }

    /**
     * Closes both the header and the footer, because loadData serves both refresh and load-more.
     */
    fun finishRefresh(){
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun loadData(){

        // onComplete closes header and footer together, so neither indicator is left spinning
        // after a refresh or load-more.
        launchAndCollect(
            host = this,
            request = {
                messageViewModel.querySessionMessage(mSessionId,1,20)
            },
            action = {
                onComplete = {
                    finishRefresh()
                }

                onSuccess = {
                    if (it != null) {
                        // Page 0 clears mDatas and replaces the adapter list; any other page
                        // inserts the returned items at index 0, e.g. with mPageNo 1 the 20
                        // fetched items appear above the current ones.
                        if (mPageNo == 0){
                            mDatas.clear()
                            mAdapter?.submitList(it.items)
                        }else{
                            mAdapter?.addAll(0,it.items)
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }

                onDataEmpty = {
                }
            }
        )
    }

    override fun onClick(v: View?) {
        // These ids belong to the title view's right image, right text and second right text, and
        // to the reply button.
        when (v?.id) {
            R.id.iv_right_img -> doMore()
            R.id.tv_reply -> doReply()
            R.id.tv_right_text -> transferMessage()
            R.id.tv_right_text2 -> createOrder()
        }
    }

    private fun transferMessage() {
        ChatTransferActivity.start(this,1)
    }

    private fun createOrder() {
        CreateOrderActivity.start(this)
    }


    private fun doMore() {
        // The menu always holds one entry, and its label depends on whether the message is still
        // unprocessed.
        val entries = arrayOf(if (mStatus == 0) "设为已处理" else "客户资料")
        // isDestroyOnDismiss is set twice; the later true is the value that applies.
        XPopup.Builder(this)
            .isDarkTheme(true)
            .hasShadowBg(false)
            .customHostLifecycle(lifecycle)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .borderRadius(XPopupUtils.dp2px(this, 15f))
            .hasBlurBg(false)
            .isDestroyOnDismiss(true)
            .asBottomList("", entries){ i, s ->
                if (s == "设为已处理") {
                    // Reached only from the unprocessed label; the outcome arrives through
                    // leaveMsgStatusState, not through this call.
                    launchWithoutLoading {
                        mViewModel.batchModify(mVisitorId,mTenantId,mStaffId)
                    }
                }

            }.show()
    }

    /**
     * 回复
     */
    private fun doReply() {
        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .isDestroyOnDismiss(true)
            .asCustom(LeaveMsgBottomEditTextPop(this, object :LeaveMsgReplyCallBack{
                // The entered text is only shown as a toast here.
                override fun onReply(content: String) {
                    Toaster.show(content)
                }

            }))
            .show()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 0 makes loadData replace the list instead of prepending to it.
        mPageNo = 0
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageNo++
        loadData()
    }

    companion object {
        /**
         * Without replyBol the extra is absent and initView reads false, so no reply popup opens.
         */
        fun start(context: Context, bean: LeaveMsgBeanNew?) {
            val intent = Intent(context, LeaveMessageDetailActivity::class.java)
            intent.putExtra("data", bean)
            context.startActivity(intent)
        }

        fun start(context: Context, bean: LeaveMsgBeanNew?,replyBol:Boolean) {
            val intent = Intent(context, LeaveMessageDetailActivity::class.java)
            intent.putExtra("data", bean)
            intent.putExtra("replyBol", replyBol)
            context.startActivity(intent)
        }
    }

}
