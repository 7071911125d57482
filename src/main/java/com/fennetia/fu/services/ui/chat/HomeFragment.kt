/*
 * Shows a chat home list built from one QuickAdapterHelper: a collapsible header, the personal
 * sessions under it, and friend session groups after them. initData starts two requests at once.
 * Each request sets its own in-flight flag, and on completion it rebuilds the combined list only
 * if the other flag is already clear, so the rebuild waits for whichever request finishes last.
 * EventBus socket events store the latest Message and reload personal sessions, while a transfer
 * event reloads friend sessions. initView must run before initListener, because the listeners
 * attach to adapters that initView creates.
 */
package com.fennetia.fu.services.ui.chat

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.FragmentChatBinding
import com.fennetia.fu.services.http.base.launchAndCollect
import com.fennetia.fu.services.model.ChatTransmitBundle
import com.fennetia.fu.services.model.UserBean
import com.fennetia.fu.services.model.VisitorBean
import com.fennetia.fu.services.ui.base.BaseBindingFragment
import com.fennetia.fu.services.ui.chat.adapter.HomeChatAdapter
import com.fennetia.fu.services.ui.chat.adapter.HomeFriendAdapter
import com.fennetia.fu.services.ui.chat.adapter.HomeHeadAdapter
import com.fennetia.fu.services.ui.chat.bean.HomeFriendSelEvent
import com.fennetia.fu.services.ui.chat.bean.HomeHeadBean
import com.fennetia.fu.services.ui.chat.bean.Message
import com.fennetia.fu.services.ui.chat.bean.SocketEventType
import com.fennetia.fu.services.ui.chat.widgets.WaterDropHeader
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.vm.SessionInfoViewModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseBindingFragment<FragmentChatBinding>() {
    /**
     * Fragment-scoped view model that supplies both the personal and the friend session requests.
     */
    private val mViewModel: SessionInfoViewModel by viewModels()

    private var helper: QuickAdapterHelper? = null
    internal var homeChatAdapter: HomeChatAdapter? = null
    internal var homeFriendAdapter: HomeFriendAdapter? = null
    private var homeHeadAdapter: HomeHeadAdapter? = null
    private var userBean: UserBean? = null
    /**
     * Latest Message taken from a socket event; it is kept until replaced, and after every
     * personal session load its content is written into the session with the same sessionId.
     */
    internal var mSocketMessage: Message? = null
    // 是否为刷新操作
    private var isRefresh = false

    /**
     * The last personal session list loaded. It is kept while the header is collapsed, so it can
     * be shown again without a new request.
     */
    internal var chatBeanTemp: List<VisitorBean> = mutableListOf()

    override fun initView() {
        // Read once here; when it is null, initData sends no request at all.
        userBean = Constant.getLoginInfo()
        homeChatAdapter = HomeChatAdapter(mutableListOf()).apply {
            setEmptyViewLayout(requireContext(), R.layout.layout_empty_message)
        }
        // homeChatAdapter becomes the middle section; the header is added before it and the friend
        // adapter after it in updateAllRecyclerView.
        helper = QuickAdapterHelper.Builder(homeChatAdapter!!).build()
        // The header starts with count 0 and show true, so the personal list is expanded until the
        // user collapses it.
        homeHeadAdapter = HomeHeadAdapter(HomeHeadBean("我的对话", 0, true))
        homeFriendAdapter = HomeFriendAdapter(mutableListOf())

        binding.chatRecycler.layoutManager = LinearLayoutManager(context)
        // The helper's combined adapter is attached here, not homeChatAdapter itself, so all
        // sections scroll in one list.
        binding.chatRecycler.adapter = helper?.adapter
        binding.refresh.setRefreshHeader(WaterDropHeader(context))
        binding.refresh.setOnRefreshListener {
            // 刷新
            isRefresh = true
            // isRefresh is set before the requests so that the later rebuild knows to stop the
            // pull-to-refresh animation.
            initData()
        }
    }

    override fun initData() {
        Logger.d("===刷新会话页面")
        if (userBean == null) return
        // 请求个人会话
        getSessionInfo()
        // 请求协同会话
        getFriendSessionInfo()
    }

    internal var myChatRequest = false

    // 获取个人会话
    fun getSessionInfo() {
        // Set before launching; the friend request's onComplete reads this flag to decide whether
        // it should do the rebuild.
        myChatRequest = true
        launchAndCollect(this@HomeFragment, {
            mViewModel.getSessionInfo(userBean!!.id)
        }) {
            onSuccess = { data ->
                homeChatAdapter?.submitList(mutableListOf())
                data?.apply {
                    Logger.d("===会话data：${Gson().toJson(sessionOnDTOList)}")
                    // Stored even when empty, because updateAllRecyclerView and the header toggle
                    // show the personal list from chatBeanTemp rather than from the adapter.
                    chatBeanTemp = sessionOnDTOList
                    if (sessionOnDTOList.isNotEmpty()) {
                        homeChatAdapter?.addAll(sessionOnDTOList)
                    }
                }
            }

            onDataEmpty = {
                chatBeanTemp = mutableListOf()
                homeChatAdapter?.submitList(mutableListOf())
            }

            onComplete = {
                myChatRequest = false
                // 刷新最新消息
                if (mSocketMessage != null && mSocketMessage?.content != null) {
                    homeChatAdapter!!.items.forEach {
                        if (it.sessionId == mSocketMessage?.sessionId && it.msgContent != mSocketMessage?.content) {
                            it.msgContent = mSocketMessage?.content!!
                        }
                    }
                }

                if (!friendChatRequest) {
                    updateAllRecyclerView()
                }
            }
        }
    }

   internal var friendChatRequest = false

    // 获取协同会话
   fun getFriendSessionInfo() {
        // Mirrors myChatRequest; getSessionInfo's onComplete checks this flag before rebuilding.
        friendChatRequest = true
        launchAndCollect(this@HomeFragment, {
            mViewModel.getFriendSessionInfo(userBean!!.tenantId, userBean!!.id)
        }) {
            onSuccess = { data ->
                Logger.d("===好友data：${Gson().toJson(data)}")
                homeFriendAdapter?.submitList(mutableListOf())
                data?.apply {
                    homeFriendAdapter?.addAll(this)
                }
            }

            onDataEmpty = {
                homeFriendAdapter?.submitList(mutableListOf())
            }

            onComplete = {
                friendChatRequest = false
                if (!myChatRequest) {
                    // Rebuilds only when the personal request has also finished; otherwise that
                    // request's onComplete does it.
                    updateAllRecyclerView()
                }
            }
        }
    }


    internal fun updateAllRecyclerView() {
        if (isRefresh) {
            isRefresh = false
            binding.refresh.finishRefresh()
        }

        // With no personal sessions and no friend groups, the after-adapters are removed and the
        // chat adapter's empty layout is shown.
        if (chatBeanTemp.isEmpty() && homeFriendAdapter!!.itemCount == 0) {
            helper?.clearAfterAdapters()
            homeChatAdapter?.isEmptyViewEnable = true
            return
        }

        homeChatAdapter?.isEmptyViewEnable = false

        if (homeHeadAdapter != null) {
            // The header count follows chatBeanTemp, e.g. 3 sessions gives 3 even while collapsed,
            // and the personal list is filled only when show is true.
            homeHeadAdapter!!.item?.let {
                it.childCount = chatBeanTemp.size
                homeHeadAdapter!!.notifyItemChanged(0)
                homeChatAdapter?.submitList(if (it.show) chatBeanTemp else mutableListOf())
            }
            helper?.addBeforeAdapter(homeHeadAdapter!!)
        }

        // The friend section is re-added only when it has rows, so an empty friend list leaves no
        // trailing section.
        helper?.clearAfterAdapters()
        if (homeFriendAdapter!!.itemCount > 0) {
            helper?.addAfterAdapter(homeFriendAdapter!!)
        }
    }

    override fun initListener() {
        homeChatAdapter?.setOnDebouncedItemClick { _, _, position ->
            activity?.let {
                ChatTransmitBundle().apply {
                    this.sessionId = homeChatAdapter!!.items[position].sessionId
                    this.visitorId = homeChatAdapter!!.items[position].visitorId
                    this.ipLocation = homeChatAdapter!!.items[position].ipLocation
                    // A session allotted to another staff targets that staff's id (allotStaffId 7
                    // with user id 5 gives "7"); a session allotted to this user targets its
                    // visitorId instead.
                    this.targetStaffId = if (homeChatAdapter!!.items[position].allotStaffId != userBean!!.id) {
                        homeChatAdapter!!.items[position].allotStaffId.toString()
                    } else {
                        homeChatAdapter!!.items[position].visitorId
                    }
                    this.visitType = homeChatAdapter!!.items[position].visitType
                    conversation = true
                    ChatActivity.start(it, this)
                }
            }
        }

        // Collapsing or expanding swaps the personal list between chatBeanTemp and an empty list
        // without a new request; childCount is left as it was.
        homeHeadAdapter?.setOnItemClickListener { _, _, _ ->
            val headBean = homeHeadAdapter!!.item!!
            headBean.show = !homeHeadAdapter!!.item!!.show
            homeHeadAdapter!!.notifyItemChanged(0)
            homeChatAdapter?.submitList(if (homeHeadAdapter!!.item!!.show) chatBeanTemp else mutableListOf())
        }

        // Toggles one friend group's show flag and redraws only that row.
        homeFriendAdapter?.setOnItemClickListener { _, _, position ->
            val friendGroup = homeFriendAdapter!!.items[position]
            friendGroup.show = !homeFriendAdapter!!.items[position].show
            homeFriendAdapter!!.notifyItemChanged(position)
        }

        /** 列表右侧点击事件 */
        binding.titleView.setRightImageViewClick {
            // Gathers the staff id of every friend session across all groups, e.g. ids 3 and 8 are
            // passed as "3,8"; with none, an empty string is passed.
            val userIdList = mutableListOf<Int>()
            if (homeFriendAdapter!!.items.isNotEmpty()) {
                homeFriendAdapter!!.items.forEach {
                    it.csStaffFriendSessionDTOS?.forEach { staff ->
                        staff.staffs?.let { user ->
                            userIdList.add(user.id)
                        }
                    }
                }
            }

            ChatTransferActivity.start(
                requireActivity(),
                2,
                if (userIdList.isEmpty()) "" else userIdList.joinToString(",")
            )
        }

        /** 列表右侧点击事件 */
        binding.titleView.setRightImageView2Click {
            ChatLineUpActivity.start(activity as FragmentActivity)
        }
    }

    /////////////////////// 接收到SOCKET指令 //////////////////////
    // 接收到指令
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMessageEvent(socketEventType: SocketEventType) {
        //如果带有最新消息
        if (socketEventType.content != null) {
            // Content of any other type is ignored, so the previous mSocketMessage stays in place.
            if (socketEventType.content is Message) {
                mSocketMessage = socketEventType.content as Message
            }
        }

        // All five listed event types only reload personal sessions; any other type does nothing
        // beyond the message capture above.
        when (socketEventType.eventType) {
            "OFFLINE_MSG" -> {
                // 获取离线消息
                getSessionInfo()
            }

            "ONLINE_MSG" -> {
                // 获取在线消息
                getSessionInfo()
            }

            "NEW_SESSION" -> {
                // 新会话
                getSessionInfo()
            }

            "CONNECT_SUCCEED" -> {
                // 连接服务器成功
                getSessionInfo()
            }

            "CONNECT" -> {
                // 收到聊天消息
                getSessionInfo()
            }
        }
    }

    // 转接界面成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeFriendSelEvent(homeFriendSelEvent: HomeFriendSelEvent) {
        //协同转接成功
        getFriendSessionInfo()
    }

    override fun regEvent() = true
}
