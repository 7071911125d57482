/*
 * Shows a list of leave messages for the logged-in tenant and lets the user narrow it by handling
 * status, source, time range and name. A "manage" tab lets the user check items to mark them
 * processed, reply, or create a customer. Each filter source writes into the m* fields and calls
 * loadMsgListDatas: the status popup, the search box and a filter broadcast. loadMsgListDatas
 * rebuilds the request and replaces the contents of mDatas in place. The broadcast receiver is
 * created and registered in initData and unregistered in onDestroy.
 */
package com.fennetia.fu.services.ui.msg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.FragmentMessageBinding
import com.fennetia.fu.services.http.base.collectIn
import com.fennetia.fu.services.http.base.launchAndCollect
import com.fennetia.fu.services.http.base.launchWithoutLoading
import com.fennetia.fu.services.model.LeaveMsgBeanNew
import com.fennetia.fu.services.ui.base.BaseBindingFragment
import com.fennetia.fu.services.ui.chat.ChatDetailActivity
import com.fennetia.fu.services.ui.chat.bean.CommonEventData
import com.fennetia.fu.services.ui.chat.widgets.WaterDropHeader
import com.fennetia.fu.services.ui.msg.adapter.LeaveMsgAdapter
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.TimesUtils
import com.fennetia.fu.services.vm.LeaveMsgViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : BaseBindingFragment<FragmentMessageBinding>(),
    View.OnClickListener {
    /**
     * The list backing the adapter. It is cleared and refilled rather than reassigned, so the
     * adapter keeps the same reference, and each item's isCheck flag holds the selection state.
     */
    val mDatas: MutableList<LeaveMsgBeanNew> = ArrayList()
    var adapter: LeaveMsgAdapter? = null
    private val mViewModel by viewModels<LeaveMsgViewModel>()
    override fun regEvent(): Boolean = true

    /**
     * Creates the adapter here; initListener attaches callbacks through adapter?. calls, which
     * would be skipped silently if the adapter did not exist yet.
     */
    override fun initView() {
        binding.titleLaytout.setLeftText("留言")
        binding.titleLaytout.setRightImageShow(true)
        binding.titleLaytout.setRightImageRes(R.mipmap.ic_search)
        binding.titleLaytout.setRightImageViewClick {
            MsgFilterActivity.start(activity as FragmentActivity, 0)
        }
        binding.titleLaytout.setOnLongClickListener { false }
        binding.messageView.hasFixedSize()
        binding.messageView.layoutManager = LinearLayoutManager(activity)
        adapter = LeaveMsgAdapter(mDatas)
        adapter?.isEmptyViewEnable = true
        adapter?.setEmptyViewLayout(requireActivity(), R.layout.msg_empty_layout)
        binding.messageView.adapter = adapter
        // Starts in the all-messages tab, which also hides the edit bar and turns off the
        // adapter's edit mode.
        updateTabStatus(0)
        binding.refreshLayout.setRefreshHeader(WaterDropHeader(activity))
        // Only pull-to-refresh is enabled; every load fetches the whole filtered list with no
        // paging.
        binding.refreshLayout.setEnableLoadMore(false)
        loadMsgListDatas()
    }

    /**
     * Filter state. -1 and "" mean "unset" and are left out of the request by getDatas. mTimeDiff
     * is never sent itself: it only picks how mStartTime and mEndTime are filled, and -100 means a
     * custom range.
     */
    var mSource = -1//渠道
    var mTimeDiff = -100//时间段
    var mStartTime = ""
    var mEndTime = ""
    var mStatus = -1//处理状态 0=>未处理,1=>已处理
    var mName = ""
    override fun initListener() {
        binding.tvAllMessage.setOnClickListener(this)
        binding.tvManageMesage.setOnClickListener(this)
        binding.ivArowDown.setOnClickListener(this)
        binding.tvAllSelect.setOnClickListener(this)
        binding.tvMadeHasHandle.setOnClickListener(this)
        binding.tvCancelSelect.setOnClickListener(this)
        binding.tvCreateCustomer.setOnClickListener(this)
        binding.tvMadeNoHandle.setOnClickListener(this)
        binding.tvMsgReply.setOnClickListener(this)
        adapter?.setCallBack(object : LeaveMsgAdapter.CallBack {
            // Keeps a single selection. Every item whose id differs from the tapped one is
            // unchecked, and the tapped one is toggled. For example, with A checked, tapping B
            // leaves only B checked, and tapping B again leaves nothing checked.
            override fun onCheck(position: Int) {
                val tapped = mDatas[position]
                mDatas.filter { it.id != tapped.id }.forEach { it.isCheck = false }
                tapped.isCheck = !tapped.isCheck
                adapter?.notifyDataSetChanged()
                updateProcessStatus()
            }
        })
        binding.edtSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action updates mName, but every editor action reloads the list
                // and hides the keyboard. Returning false lets the default action handling
                // continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mName = binding.edtSearch.text.toString()
                }
                loadMsgListDatas()
                hideKeyboard(binding.edtSearch)
                return false
            }
        })
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Clearing the box drops the name filter and reloads at once. Typing non-empty text
            // does not reload until a search action is sent.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    mName = ""
                    loadMsgListDatas()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Opens the chat for the tapped item with the last flag false; the reply button passes
        // true for the same screen.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            LeaveMsgChatActivity.start(
                activity,
                item?.sessionId,
                item?.visitorId,
                item?.getFieldValue("name"),
                item?.id,
                item?.staffId,
                false
            )
        }
        binding.refreshLayout.setOnRefreshListener { loadMsgListDatas() }
    }

    /**
     * Hides the soft keyboard using the view's window token and clears focus so the cursor leaves
     * the search box.
     */
    fun hideKeyboard(v: View) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        v.clearFocus()
    }

    /**
     * The mark-processed button turns black when anything is checked and grey otherwise.
     * canBatchModify becomes true on any selection change, even if nothing stays checked;
     * handleProcessed then sends nothing because its id lists are empty.
     */
    private fun updateProcessStatus() {
        val list = mDatas.filter { it.isCheck }
        binding.tvMadeHasHandle.setTextColor(
            if (list.isNotEmpty()) resources.getColor(R.color.black) else resources.getColor(R.color.color_9FA4AA)
        )
        canBatchModify = true
    }

    /**
     * Stays false until the first selection change, so the mark-processed button does nothing
     * before the user checks an item or selects all.
     */
    private var canBatchModify = false

    /**
     * Collects the batch-modify state only while the fragment is at least STARTED. Both success
     * and empty results return to the all-messages tab and reload, so updated statuses appear.
     */
    override fun initData() {
        mViewModel.leaveMsgStatusState.collectIn(
            this@MessageFragment,
            Lifecycle.State.STARTED
        ) {
            onSuccess {
                updateTabStatus(0)
                loadMsgListDatas()
            }
            onDataEmpty {
                updateTabStatus(0)
                binding.tvMadeHasHandle.setTextColor(resources.getColor(R.color.color_9FA4AA))
                loadMsgListDatas()
            }
        }
        // Keeps one instance so the receiver registered here is the same one onDestroy
        // unregisters.
        if (receiver == null) {
            receiver = FilterReceiver()
        }
        registerBroadcast()
    }

    /**
     * An inner class, so it can write the fragment's filter fields and trigger a reload directly.
     */
    inner class FilterReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            if ("com.df.leave.filter,data" == intent.action) {
                val source: Int = intent.getIntExtra("source", -1)
                // The fallback values match the fields' unset values: no source filter and a
                // custom range.
                val timeDiff: Int = intent.getIntExtra("timeDiff", -100)
                val startTime: String? = intent.getStringExtra("startTime")
                val endTime: String? = intent.getStringExtra("endTime")
                Toaster.show(source.toString() + "--" + timeDiff + "--" + startTime + "--" + endTime)
                mSource = source
                mTimeDiff = timeDiff
                // The raw start is stored first and then overwritten by each branch. For a
                // timeDiff that no branch matches, the start stays raw and mEndTime keeps its
                // previous value.
                mStartTime = startTime ?: ""
                when (mTimeDiff) {
                    -100 -> {
                        // A custom range is widened to whole days: the start day gets 00:00:00
                        // appended and the end day 23:59:59. A missing day becomes "" and so is
                        // omitted from the request.
                        mStartTime = if (startTime.isNullOrEmpty()) "" else "$startTime 00:00:00"
                        mEndTime = if (!endTime.isNullOrEmpty()) "$endTime 23:59:59" else ""
                    }

                    -7 -> {
                        // Preset ranges take both ends from TimesUtils, so the broadcast's
                        // startTime and endTime are ignored for them.
                        val last7DayData = TimesUtils.getLast7DayData()
                        mStartTime = last7DayData.dateStart
                        mEndTime = last7DayData.dateEnd
                    }

                    -1 -> {
                        val yesterdayData = TimesUtils.getYesterdayData()
                        mStartTime = yesterdayData.dateStart
                        mEndTime = yesterdayData.dateEnd
                    }

                    0 -> {
                        val todayData = TimesUtils.getTodayData()
                        mStartTime = todayData.dateStart
                        mEndTime = todayData.dateEnd
                    }

                    -30 -> {
                        val last30DayData = TimesUtils.getLast30DayData()
                        mStartTime = last30DayData.dateStart
                        mEndTime = last30DayData.dateEnd
                    }
                }
                loadMsgListDatas()
            }
        }
    }

    private var receiver: FilterReceiver? = null

    private fun registerBroadcast() {
        // The action must equal the string checked in onReceive; otherwise the receiver gets
        // nothing it will act on.
        val filter = IntentFilter("com.df.leave.filter,data")
        // Register the kept instance so that onDestroy can unregister it
        receiver?.let { activity?.registerReceiver(it, filter) }
    }

    internal fun loadMsgListDatas() {
        // Without login info there is no tenantId, so no request is made.
        val loginInfo = Constant.getLoginInfo() ?: return
        getDatas(loginInfo.tenantId, mStatus, mSource, mStartTime, mEndTime, mName)
    }

    private fun getDatas(tenantId: Int, status: Int, source: Int, startTime: String, endTime: String, name: String) {
        // Filters at their "unset" value (-1 or an empty string) are left out of the request, e.g.
        // status -1, source 2, no dates and no name send only tenantId and source=2.
        val params = hashMapOf("tenantId" to "$tenantId")
        if (status != -1) params["handleStatus"] = "$status"
        if (source != -1) params["source"] = "$source"
        if (!TextUtils.isEmpty(startTime)) params["dateStart"] = startTime
        if (!TextUtils.isEmpty(endTime)) params["dateEnd"] = endTime
        if (!TextUtils.isEmpty(name)) params["name"] = name

        // onComplete ends the pull-to-refresh animation. On success the list is replaced, and a
        // null payload leaves it empty; an empty result also clears it.
        launchAndCollect(
            { mViewModel.getLeaveMsgListNewMap(params) },
            control = {
                onComplete {
                    binding.refreshLayout.finishRefresh()
                }
                onSuccess {
                    mDatas.clear()
                    it?.let { cells -> mDatas.addAll(cells) }
                    adapter?.notifyDataSetChanged()
                }
                onDataEmpty {
                    mDatas.clear()
                    adapter?.notifyDataSetChanged()
                }
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_all_message -> updateTabStatus(0)
            R.id.tv_manage_mesage -> updateTabStatus(1)
            R.id.iv_arow_down -> {
                // The status popup opens only in the all-messages tab; in the manage tab the arrow
                // does nothing.
                if (mSelectIndex != 0) return
                showDownPop(v)
            }

            R.id.tv_all_select -> allSelect()
            R.id.tv_made_has_handle -> {
                // 已处理
                handleProcessed()
            }

            R.id.tv_cancel_select -> cancelSelect()
            R.id.tv_create_customer ->
                //创建客户
                addCustomer()

            // Only clears the selection and returns to the all-messages tab; no request is sent.
            R.id.tv_made_no_handle ->
                // 无需回复
                cancelSelect()

            R.id.tv_msg_reply ->
                // 去回复
                mDatas.filter { it.isCheck }.takeUnless { it.isEmpty() }?.apply {
                    LeaveMsgChatActivity.start(
                        requireActivity(),
                        get(0).sessionId,
                        get(0).visitorId,
                        get(0).getFieldValue("name"),
                        get(0).id,
                        get(0).staffId,
                        true
                    )
                }
        }
    }

    /**
     * Opens the detail screen for the first checked item's sessionId and does nothing when nothing
     * is checked.
     */
    private fun addCustomer() {
        mDatas.filter { it.isCheck }.takeUnless { it.isEmpty() }?.apply {
            ChatDetailActivity.start(requireActivity(), 1, get(0).sessionId, "")
        }
    }

    /**
     * Sends visitorIds, not item ids, joined by commas. Tenant and staff ids are collected without
     * duplicates, but only the first of each is sent. For example, checked visitors 11 and 12 with
     * tenant 3 and staff 7 and 8 give batchModify("11,12", 3, 7). The reload after this comes from
     * initData's leaveMsgStatusState collector.
     */
    private fun handleProcessed() {
        if (!canBatchModify) return

        val ids = mutableListOf<String>()
        val tenantIds = mutableListOf<Int>()
        val supportIds = mutableListOf<Int>()
        mDatas.filter { it.isCheck }.forEach {
            ids.add(it.visitorId.toString())
            if (!tenantIds.contains(it.tenantId)) tenantIds.add(it.tenantId)
            if (!supportIds.contains(it.staffId)) supportIds.add(it.staffId)
        }
        val idStr = ids.joinToString(",")
        if (tenantIds.isNotEmpty() && supportIds.isNotEmpty())
            launchWithoutLoading {
                mViewModel.batchModify(idStr, tenantIds[0], supportIds[0])
            }
    }

    /**
     * Unlike onCheck, this checks every item, so reply and create-customer then act on the first
     * item.
     */
    private fun allSelect() {
        mDatas.forEach { it.isCheck = true }
        adapter?.notifyDataSetChanged()
        updateProcessStatus()
    }

    /**
     * Unchecks every item in mDatas, then returns to the all-messages tab, which hides the edit
     * bar and switches the adapter out of edit mode.
     */
    private fun cancelSelect() {
        mDatas.forEach { it.isCheck = false }
        updateTabStatus(0)
    }

    private var msgTypePop: MsgTypeFilterPop? = null
    /**
     * A new popup is built for each click and anchored to the arrow. The current label is passed
     * in, and the reference is cleared on dismiss.
     */
    private fun showDownPop(view: View?) {
        msgTypePop = XPopup.Builder(activity)
            .atView(view)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {
                }

                override fun onDismiss(popupView: BasePopupView) {
                    msgTypePop = null
                }
            })
            .asCustom(MsgTypeFilterPop(requireContext(), binding.tvAllMessage.text.toString(),
                object : MsgTypeFilterCallBack {
                    override fun onSelectMsgType(type: String) {
                        binding.tvAllMessage.text = type
                        // The status is read back from the label text: "未处理" gives 0, "已处理" gives
                        // 1, and any other label means all, -1.
                        mStatus = when (binding.tvAllMessage.text) {
                            "未处理" -> 0
                            "已处理" -> 1
                            else -> -1
                        }
                        loadMsgListDatas()
                    }
                })
            ) as MsgTypeFilterPop
        msgTypePop?.show()
    }

    /**
     * -1 until the first updateTabStatus call; 0 is the all-messages tab and 1 is the manage tab,
     * and only 0 allows the status popup.
     */
    private var mSelectIndex: Int = -1
    /**
     * Highlights the chosen tab's text and icon, and shows the batch edit bar and the adapter's
     * edit mode only for position 1.
     */
    internal fun updateTabStatus(position: Int) {
        mSelectIndex = position
        binding.tvAllMessage.setTextColor(
            if (position == 0) resources.getColor(R.color.main_color)
            else resources.getColor(R.color.clolor_90969d)
        )

        binding.tvManageMesage.setTextColor(
            if (position == 1) resources.getColor(R.color.main_color)
            else resources.getColor(R.color.clolor_90969d)
        )
        val drawableLeft = resources.getDrawable(R.mipmap.ic_group_nomal)
        val drawableRight = resources.getDrawable(R.mipmap.ic_group_manage_nomal)
        drawableLeft.setTint(Color.parseColor(if (position == 0) "#037AFE" else "#90969D"))
        drawableRight.setTint(
            if (position == 1) resources.getColor(R.color.main_color)
            else resources.getColor(R.color.clolor_90969d)
        )
        drawableLeft.setBounds(0, 0, drawableLeft.intrinsicWidth, drawableLeft.intrinsicHeight)
        // Both icons take the left icon's intrinsic size, so the two tabs draw icons of equal
        // size.
        drawableRight.setBounds(0, 0, drawableLeft.intrinsicWidth, drawableLeft.intrinsicHeight)
        // 设置图片大小
        binding.tvAllMessage.setCompoundDrawables(drawableLeft, null, null, null)
        binding.tvManageMesage.setCompoundDrawables(drawableRight, null, null, null)
        binding.llMsgEdit.visibility = if (position == 1) View.VISIBLE else View.GONE
        adapter?.setEdit(position == 1)
    }

    /**
     * Exceptions are ignored, such as the IllegalArgumentException unregisterReceiver throws for a
     * receiver not registered with that activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            activity?.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    /**
     * A main-thread EventBus subscriber for CommonEventData that ignores every event it gets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonEventData) = Unit
}
