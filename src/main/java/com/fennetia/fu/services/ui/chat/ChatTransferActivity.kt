/*
 * Lets the user pick support staff from service groups for one of three actions, chosen by the
 * "type" extra: transferring a chat session (0), transferring a left message (1), or adding staff
 * as friends (2). initData loads the groups into the adapter and keeps the full result in
 * serviceGroupBean, and the search button filters a copy of it. Single picks arrive as
 * ChatTransferSelectEvent over EventBus and are stored in groupSelect/childSelect, which the
 * title's right button reads. Friend mode instead reads each staff member's select flag. On
 * success the screen posts events where needed and finishes.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityChatTransferBinding
import com.fennetia.fu.services.http.base.launchAndCollect
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.model.ServiceGroupBean
import com.fennetia.fu.services.model.ServiceGroupBeanItem
import com.fennetia.fu.services.model.ServiceGroupBeanStaff
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.chat.bean.AddFriendGroupBean
import com.fennetia.fu.services.ui.chat.bean.ChatTransferSelectEvent
import com.fennetia.fu.services.ui.chat.bean.CommonEventData
import com.fennetia.fu.services.ui.chat.bean.HomeFriendSelEvent
import com.fennetia.fu.services.ui.msg.LeaveMsgChatActivity
import com.fennetia.fu.services.utils.ActivityManager
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.vm.AddStaffFriendViewModel
import com.fennetia.fu.services.vm.ChatTransferViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description: 对话转接
 */
class ChatTransferActivity : BaseBindingActivity<ActivityChatTransferBinding>() {

    private val mViewModel: ChatTransferViewModel by viewModels()
    private val addFriendViewModel: AddStaffFriendViewModel by viewModels()

    /**
     * Created in initView; most later uses force-unwrap it, and the item click listener in
     * initListener is only attached if it already exists.
     */
    var chatTransferAdapter: ChatTransferAdapter? = null

    /**
     * Full, unfiltered server result; null until initData succeeds. An empty search restores this
     * list, and non-empty searches filter from it.
     */
    var serviceGroupBean: ServiceGroupBean? = null//数据

    /**
     * Together with childSelect, this indexes into
     * adapter.items[groupSelect].staffDTOList[childSelect], and -1 means no pick. Both are reset
     * on every new search, because the filtered list has different child positions.
     */
    var groupSelect = -1
    var childSelect = -1
    /**
     * Last applied search text, so pressing search again with unchanged text does nothing.
     */
    private var searchWords = ""

    /**
     * Set from the intent in initView, where a missing extra gives 0 (chat transfer).
     */
    private var mType = -1

    companion object {
        /**
         * The chat-transfer branch later reads SESSION_ID and VISITOR_ID extras, which none of
         * these builders add, and falls back to "" when they are absent.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, ChatTransferActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * 留言转接
         */
        fun start(context: Context, type: Int, msgId: Int) {
            val intent = Intent(context, ChatTransferActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("msgId", msgId)
            context.startActivity(intent)
        }

        /**
         * 好友添加
         */
        fun start(context: Context, type: Int, idsStr: String) {
            val intent = Intent(context, ChatTransferActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("ids", idsStr)
            context.startActivity(intent)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.main_color)
            navigationBarColor(R.color.white)
            statusBarDarkFont(false, 0f)
            keyboardEnable(true)
            init()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("type", 0)

        binding.titleView.setTitle(
            when (mType) {
                0 -> "对话转接"
                1 -> "留言转接"
                else -> "好友对象"
            }
        )

        // Only the chat transfer request sends a message, so the remark field is hidden for the
        // other types.
        binding.etMark.visibility = if (mType == 0) View.VISIBLE else View.GONE

        // Message transfer reuses the adapter's mode 0, the same as chat transfer; other types
        // pass through unchanged. For example, type 1 gives 0 and type 2 gives 2.
        val adapterType = if (mType == 1) 0 else mType

        val ids = intent.getStringExtra("ids")

        chatTransferAdapter = ChatTransferAdapter(mutableListOf(), adapterType)
        chatTransferAdapter!!.setIds(ids ?: "")

        binding.recycle.layoutManager = LinearLayoutManager(this)
        binding.recycle.adapter = chatTransferAdapter
    }

    override fun initListener() {
        // The right title text acts as the submit button, and its behavior depends on mType.
        binding.titleView.setRightTextViewClick {
            when (mType) {
                0 -> {
                    // A transfer needs both a group and a staff index from the last selection
                    // event.
                    if (groupSelect == -1 || childSelect == -1) {
                        Toaster.show("请选择客服")
                        return@setRightTextViewClick
                    }

                    val loginInfo = Constant.loginInfo
                    // If no one is logged in, the self check is skipped and the request is still
                    // sent.
                    val isSelf = loginInfo != null &&
                        chatTransferAdapter!!.items[groupSelect].staffDTOList[childSelect].id == loginInfo.id

                    if (isSelf) {
                        Toaster.show("不能选择自己")
                        return@setRightTextViewClick
                    }

                    // Sends the transfer with a loading indicator. Success is reported as empty
                    // data, which is why only setOnDataEmpty is handled.
                    launchWithLoadingAndCollect({
                        mViewModel.transferOther(
                            message = binding.etMark.text.toString(),
                            sessionId = intent.getStringExtra("SESSION_ID") ?: "",
                            staffId = chatTransferAdapter!!.items[groupSelect]
                                .staffDTOList[childSelect].id,
                            visitorId = intent.getStringExtra("VISITOR_ID") ?: ""
                        )
                    }) {
                        setOnDataEmpty {
                            Toaster.show("转接成功！")

                            // Closes this picker first, then the ChatActivity whose session was
                            // handed over.
                            finish()
                            //关闭聊天窗口
                            ActivityManager.finishActivity(ChatActivity::class.java)
                        }
                    }
                }

                1 -> {//留言转接
                    if (groupSelect == -1 || childSelect == -1) {
                        Toaster.show("请选择客服")
                        return@setRightTextViewClick
                    }

                    val loginInfo = Constant.loginInfo
                    val isSelf = loginInfo != null &&
                        chatTransferAdapter!!.items[groupSelect].staffDTOList[childSelect].id == loginInfo.id

                    if (isSelf) {
                        Toaster.show("不能选择自己")
                        return@setRightTextViewClick
                    }

                    launchWithLoadingAndCollect({
                        // Uses the stored msgId, or -1 if the activity was started without one.
                        mViewModel.transferLeaveMsgOther(
                            msgId = intent.getIntExtra("msgId", -1),
                            targetStaffId = chatTransferAdapter!!.items[groupSelect]
                                .staffDTOList[childSelect].id
                        )
                    }) {
                        setOnDataEmpty {
                            Toaster.show("转接成功！")
                            // Posts CommonEventData(1, "") before closing, so listeners learn
                            // about the transfer while the message screen is still being finished.
                            EventBus.getDefault().post(CommonEventData(1, ""))
                            finish()
                            //关闭留言窗口
                            ActivityManager.finishActivity(LeaveMsgChatActivity::class.java)
                        }
                    }
                }

                2 -> {//添加好友
                    // Gets one AddFriendGroupBean per selected staff member. Two members selected
                    // in the same group therefore produce two entries with the same groupId.
                    val list = arrayListOf<AddFriendGroupBean>()

                    chatTransferAdapter!!.items.forEach { group ->
                        group.staffDTOList.forEach { child ->

                            if (child.select && child.id == Constant.loginInfo!!.id) {//选中自己
                                Toaster.show("不能选择自己")
                                return@setRightTextViewClick
                            }

                            if (child.select && child.id != Constant.loginInfo!!.id) {
                                list.add(
                                    AddFriendGroupBean(
                                        groupId = group.groupId,
                                        groupName = group.groupName,
                                        staffIds = child.id.toString()
                                    )
                                )
                            }
                        }
                    }

                    // The same JSON array that is logged here is sent as the params string.
                    Logger.e("addStaffFriend:", Gson().toJson(list))

                    // Sent without a loading indicator. Success with data and success with empty
                    // data are handled identically below.
                    launchAndCollect({
                        addFriendViewModel.addStaffFriend(
                            params = Gson().toJson(list)
                        )
                    }) {
                        setOnSuccess {
                            EventBus.getDefault().post(HomeFriendSelEvent())
                            Toaster.show("处理成功")
                            finish()
                        }

                        setOnDataEmpty {
                            EventBus.getDefault().post(HomeFriendSelEvent())
                            Toaster.show("处理成功")
                            finish()
                        }
                    }

                }
            }

        }

        binding.tvSearch.setOnClickListener {
            if (searchWords == binding.etSearch.text.toString()) {
                return@setOnClickListener
            }

            // Old indexes point into the previous list, so the selection is dropped before any new
            // list is shown.
            groupSelect = -1
            childSelect = -1

            chatTransferAdapter?.cleanAll()

            searchWords = binding.etSearch.text.toString()

            // Empty text shows the full stored list again. If data never loaded, this submits
            // null.
            if (TextUtils.isEmpty(binding.etSearch.text.toString())) {
                chatTransferAdapter?.submitList(serviceGroupBean)
            } else {
                // Every group is kept, even with no matching staff, so group positions match the
                // full list. A staff member is kept if any of the four non-empty fields contains
                // the text as a case-sensitive substring. For example, the text "12" keeps
                // serviceNo "0123". serviceGroupBean must already be loaded, or the force-unwrap
                // throws.
                val searchBean = ServiceGroupBean()
                serviceGroupBean!!.let {
                    for (i in it.indices) {
                        val staffDTOList = arrayListOf<ServiceGroupBeanStaff>()
                        for (c in it[i].staffDTOList) {
                            if (!TextUtils.isEmpty(c.outNickName) && c.outNickName.contains(
                                    binding.etSearch.text.toString()
                                ) ||
                                !TextUtils.isEmpty(c.nickName) && c.nickName.contains(
                                    binding.etSearch.text.toString()
                                ) ||
                                !TextUtils.isEmpty(c.loginAccount) && c.loginAccount.contains(
                                    binding.etSearch.text.toString()
                                ) ||
                                !TextUtils.isEmpty(c.serviceNo) && c.serviceNo.contains(
                                    binding.etSearch.text.toString()
                                )
                            ) {
                                staffDTOList.add(c)
                            }
                        }
                        searchBean.add(
                            ServiceGroupBeanItem(
                                groupName = it[i].groupName,
                                groupId = it[i].groupId,
                                show = it[i].show,
                                staffDTOList = staffDTOList
                            )
                        )
                    }
                }

                chatTransferAdapter?.submitList(searchBean)
            }
        }

        // Tapping a group row flips its show flag and redraws only that row.
        chatTransferAdapter?.setOnItemClickListener { _, _, position ->
            chatTransferAdapter!!.let {
                it.items[position].show = !it.items[position].show
                it.notifyItemChanged(position)
            }
        }
    }

    override fun initData() {
        launchWithLoadingAndCollect({
            // Requires a logged-in user for tenantId.
            mViewModel.getServiceGroup(tenantId = Constant.loginInfo!!.tenantId)
        }) {
            setOnSuccess {
                serviceGroupBean = it
                chatTransferAdapter?.submitList(it)
            }

            // Without staff data the screen is unusable, so failure and error both close it.
            setOnFailed { _, _ ->
                finish()
            }

            setOnError {
                finish()
            }
        }
    }

    /**
     * If the previous pick was in another group, every child row of that old group is refreshed
     * through updateChild before the new pick is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatTransferSelectEvent(event: ChatTransferSelectEvent) {

        if (groupSelect != -1 && groupSelect != event.groupPosition) {//不是同一组
            for (i in 0 until chatTransferAdapter!!.items[groupSelect].staffDTOList.size) {
                chatTransferAdapter?.updateChild(groupSelect, i)
            }
        }

        // clicking the current selection again clears it
        val sameSelect = groupSelect == event.groupPosition && childSelect == event.childPosition

        // Example: picking (1, 2) stores 1 and 2; picking (1, 2) again resets both to -1; picking
        // (0, 0) next refreshes nothing, because groupSelect is already -1.
        groupSelect = if (sameSelect) -1 else event.groupPosition

        childSelect = if (sameSelect) -1 else event.childPosition
    }

    override fun regEvent(): Boolean {
        return true
    }

}
