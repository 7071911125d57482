/*
 * Shows one leave-message session as a chat list and lets staff reply to it. initData reads the
 * session from the launching Intent and loads history page by page into a ChatAdapter through
 * QuerySessionMessageViewModel. It may also open the reply popup right away. Text goes out over
 * the WebSocket as JSON and appears only when the server echoes it back through
 * onSocketMessageEvent, while audio, image and video picks are added straight to the adapter as
 * local entries. initView must run before anything touches mAdapter, mLinearLayout or the two
 * result launchers, because later code dereferences them with !!.
 */
package com.fennetia.fu.services.ui.msg

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityLeaveMsgChatBinding
import com.fennetia.fu.services.http.base.launchAndCollect
import com.fennetia.fu.services.model.UserBean
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.chat.ChatAdapter
import com.fennetia.fu.services.ui.chat.ChatTransferActivity
import com.fennetia.fu.services.ui.chat.bean.Message
import com.fennetia.fu.services.ui.chat.bean.MessageExt
import com.fennetia.fu.services.ui.chat.bean.SendMessageBody
import com.fennetia.fu.services.ui.chat.bean.SocketEventType
import com.fennetia.fu.services.ui.chat.util.ChatUiHelper
import com.fennetia.fu.services.ui.chat.util.PictureFileUtil
import com.fennetia.fu.services.ui.chat.widgets.WaterDropHeader
import com.fennetia.fu.services.ui.widgets.chat.RecordButton
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.OSSUpload
import com.fennetia.fu.services.vm.QuerySessionMessageViewModel
import com.fennetia.fu.services.vm.UserInfoViewModel
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 留言聊天
 */
class LeaveMsgChatActivity : BaseBindingActivity<ActivityLeaveMsgChatBinding>(),
    View.OnClickListener {
    private val mMediaViewModel by viewModels<UserInfoViewModel>()
    private var mUiHelper: ChatUiHelper?=null
    private val mViewModel: QuerySessionMessageViewModel by viewModels()
    private var sessionId = ""
    private var visitorId = ""
    private var ipLocation = ""
    private var mUserName = ""
    /**
     * Next page to request; requestHistoryData decides when it advances.
     */
    var pageNum = 1
    /**
     * Stays -1 when the Intent has no msgId, as with the four-argument start, and is passed on
     * unchanged to ChatTransferActivity.
     */
    private var msgId = -1
    /**
     * Compared with the logged-in user's id to decide whether the right title text is shown; -1
     * when the extra is absent.
     */
    private var staffId = -1 //班组成员id
    /**
     * When true, initData opens the reply popup right after setup, without a tap.
     */
    private var mReplyBol = false
    /**
     * Chooses the target in getBaseSendMessage; nothing in this class sets it to false, so
     * targetStaffId is not read while it stays true.
     */
    private var isUser = true
    private var userBean: UserBean? = null
    private var targetStaffId = ""

    override fun regEvent(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        OSSUpload.getUpload().init(this@LeaveMsgChatActivity, null)
        initChatUi()
        // registerForActivityResult must run before the activity reaches STARTED, so these
        // registrations belong in setup and not in the click handlers that use them.
        imageActivityResult = imageActivityResultLauncher()
        videoActivityResult = videoActivityResultLauncher()
        // Starts empty and requestHistoryData fills it; several later calls use mAdapter!!, so it
        // must be set before any of them can run.
        mAdapter = ChatAdapter(arrayListOf())
        mLinearLayout = LinearLayoutManager(this@LeaveMsgChatActivity)
        binding.charRv.layoutManager = mLinearLayout
        binding.charRv.adapter = mAdapter
    }

    override fun initData() {
        // Each of these three extras replaces its default only when it is non-empty, so a missing
        // or blank extra leaves the field as an empty string.
        if (!TextUtils.isEmpty(intent.getStringExtra("SESSION_ID"))) {
            sessionId = intent.getStringExtra("SESSION_ID")!!
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("VISITOR_ID"))) {
            visitorId = intent.getStringExtra("VISITOR_ID")!!
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("IP_LOCATION"))) {
            ipLocation = intent.getStringExtra("IP_LOCATION")!!
        }
        // Unlike the other extras, name is required: a null value makes the !! throw. Both start
        // overloads put this extra.
        mUserName = intent.getStringExtra("name")!!
        msgId = intent.getIntExtra("msgId", -1)
        staffId = intent.getIntExtra("staffId", -1)
        mReplyBol = intent.getBooleanExtra("replyBol", false)
        userBean = Constant.getLoginInfo()
        // Loads page 1 (pageNum starts at 1); the result arrives asynchronously, after the title
        // setup below.
        requestHistoryData()
        binding.titleView.apply {
            setRightImageViewClick(this@LeaveMsgChatActivity)
            setTitle(mUserName)
            setRightTextViewClick(this@LeaveMsgChatActivity)
            setRightText2ViewClick(this@LeaveMsgChatActivity)
            // Example: a logged-in id of 7 with staffId 7 shows the right text; with staffId -1 or
            // 8 it is hidden, and the next statement also blanks its text.
            setRightTextVisible(Constant.getLoginInfo()?.id == staffId)
            if (Constant.getLoginInfo()?.id != staffId) {
                setRightText("")
            }
        }
        if (mReplyBol) {
            doReply()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_reply -> doReply()
            R.id.tv_right_text -> transferMessage()
            R.id.tv_right_text2 -> createOrder()
            else -> {}
        }
    }

    /**
     * 转发消息
     */
    private fun transferMessage() {
        // Passes 1 and msgId, which is -1 when the screen was opened by the four-argument start.
        ChatTransferActivity.start(this@LeaveMsgChatActivity, 1, msgId)
    }

    /**
     * 新增待定工单
     */
    private fun createOrder() {
        Toaster.show("新功能正在开发中...")
    }

    /**
     * The popup is destroyed on dismiss, so each call builds a fresh one. Empty input is refused
     * with a toast and nothing is sent.
     */
    private fun doReply() {
        //回复
        XPopup.Builder(this@LeaveMsgChatActivity)
            .autoOpenSoftInput(true)
            .isDestroyOnDismiss(true)
            .asCustom(LeaveMsgBottomEditTextPop(
                this@LeaveMsgChatActivity,
                object : LeaveMsgReplyCallBack {
                    override fun onReply(content: String) {
                        if (TextUtils.isEmpty(content)) {
                            Toaster.show("输入回复内容")
                            return
                        }
                        // Takes the same path as the send button: nothing is added to the list
                        // here, and the reply appears only when the socket echo arrives.
                        sendTextMsg(content)
                    }
                })
            )
            .show()
    }

    private fun initChatUi() {
        binding.refresh.setRefreshHeader(WaterDropHeader(this@LeaveMsgChatActivity))
        // The input bar starts hidden, and nothing in this class shows it again; replies go
        // through the popup instead.
        binding.chatLayout.visibility = View.GONE
        mUiHelper = ChatUiHelper.with(this@LeaveMsgChatActivity)
        mUiHelper!!.bindContentLayout(binding.llContent)
            .bindToSendButton(binding.btnSend)
            .bindEditText(binding.etContent)
            .bindBottomLayout(binding.bottomLayout)
            .bindEmojiLayout(binding.rlEmotion.emojiLayout)
            .bindAddLayout(binding.llAdd.extraLayout)
            .bindToAddButton(binding.ivAdd)
            .bindToEmojiButton(binding.ivEmo)
            .bindEmojiData()
            .bindAudioIv(binding.ivAudio)
            .bindAudioBtn(binding.btnAudio)
        // Runs on every layout pass. A smaller bottom means the list got shorter, as when the
        // keyboard or a panel opens, so the list scrolls to its last item. post defers the scroll
        // until the new layout is done, and the itemCount check avoids scrolling to -1 on an empty
        // list.
        binding.charRv.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                binding.charRv.post {
                    if (mAdapter!!.itemCount > 0) {
                        binding.charRv.smoothScrollToPosition(mAdapter!!.itemCount - 1)
                    }
                }
            }
        }
        //触摸列表时收起键盘
        binding.charRv.setOnTouchListener { _, _ ->
            hideSoft()
            // Returning false leaves the touch unconsumed, so the list still scrolls after the
            // keyboard is hidden.
            false
        }
        // Callback after completion of recording
        binding.btnAudio.setOnFinishedRecordListener(object : RecordButton.OnFinishedRecordListener {
            override fun onFinishedRecord(audioPath: String?, time: Int) {
                Logger.d("录音结束回调,time:$time")
                // Only a recording whose file exists on disk is added to the list.
                if (File(audioPath).exists()) {
                    sendAudioMsg(audioPath!!, time)
                }
            }
        })
    }

    //隐藏键盘
    private fun hideSoft() {
        mUiHelper!!.hideBottomLayout(false)
        mUiHelper!!.hideSoftInput()
        binding.etContent.clearFocus()
        // Resetting the icon keeps the emoji button in its closed state after the panel collapses.
        binding.ivEmo.setImageResource(R.mipmap.ic_emoji)
    }

    /**
     * Requests 20 messages of pageNum. Page 1 replaces the whole list and jumps to its last item;
     * any later page is inserted at index 0, ahead of what is already shown.
     */
    private fun requestHistoryData() {
        launchAndCollect(
            { mViewModel.querySessionMessage(sessionId, pageNum, 20) },
            {
                onSuccess = {
                    if (it != null) {
                        if(pageNum == 1){
                            mAdapter?.submitList(it.items)
                        }else{
                            mAdapter?.addAll(0, it.items)
                        }
                        if(it.items.isNotEmpty()) {
                            if (pageNum == 1) {
                                mLinearLayout?.scrollToPositionWithOffset(it.items.size - 1, 0)
                            }
                            // pageNum advances after a full page of 20 or any later page. A short
                            // first page leaves it at 1, so the next pull-down reloads page 1; a
                            // short later page is not asked for (and inserted) again.
                            if (it.items.size >= 20 || pageNum > 1) {
                                pageNum++
                            }
                        }
                    }
                }
                onDataEmpty = {  }
                // isRefresh is set by the pull-down listener and never cleared, so the first
                // automatic load skips finishRefresh and every later load calls it.
                onComplete = {
                    if(isRefresh){
                        binding.refresh.finishRefresh()
                    }
                }
            })
    }

    private fun getOssToken(fileUrl: String) {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val catalogue = simpleDateFormat.format(Date())
        launchAndCollect({
            mViewModel.getOssToken(catalogue)
        },{
            onSuccess = {
                Log.d("===", "token received")
            }
        })
    }

    var isRefresh =false
    override fun initListener() {
        binding.refresh.setOnRefreshListener {
            isRefresh = true
            requestHistoryData()
        }
        binding.btnSend.setOnClickListener(View.OnClickListener {
            // Sends whatever the field holds and then clears it; the text enters the list only
            // through the socket echo.
            sendTextMsg(binding.etContent.text.toString())
            binding.etContent.setText("")
        })
        binding.llAdd.rlPhoto.setOnClickListener {
            PictureFileUtil.openGalleryPic(
                this@LeaveMsgChatActivity,
                imageActivityResult
            )
        }
        binding.llAdd.rlVideo.setOnClickListener {
            PictureFileUtil.openGalleryVideo(
                this@LeaveMsgChatActivity,
                videoActivityResult
            )
        }
        binding.tvReply.setOnClickListener(this)
    }

    private fun sendTextMsg(msg: String?) {
        // The frame is a two-element JSON array: the event name, then the message's own JSON as a
        // string. The message is therefore encoded twice, so the second element arrives as an
        // escaped string, not a nested object.
        val sendObjs: Array<String?> = arrayOfNulls(2)
        sendObjs[0] = "pushMsgEvent"
        val message = getBaseSendMessage("TEXT")
        message.msgContent = msg
        sendObjs[1] = Gson().toJson(message)
        //Json字符串形式发送给服务器
        JWebSocketControl.instance.sendMsg(Gson().toJson(sendObjs))
    }

    private fun sendAudioMsg(path: String, time: Int) {
        val message = getBaseSendMessage("AUDIO")
        // Audio, image and video are not sent over the socket here. They are added to the list as
        // local entries marked TYPE_SIMULATED_UPLOAD and stamped with the local time.
        message.contentType = "TYPE_SIMULATED_UPLOAD"
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        message.createAt = sdf.format(Date())
        // content holds the local file path, and the recorded time goes into ext as serialized
        // MessageExt.
        message.content = path
        val messageExt = MessageExt()
        messageExt.duration = time
        message.ext = Gson().toJson(messageExt)
        mAdapter?.add(message)
        binding.charRv.smoothScrollToPosition(mAdapter!!.itemCount - 1)
    }

    /**
     * Requires a logged-in user, since each Constant.getLoginInfo()!! throws when none is stored.
     * While isUser is true, session abc gets the target USER_abc. senderName falls back to
     * loginAccount when nickName is empty.
     */
    private fun getBaseSendMessage(msgType: String): SendMessageBody {
        val message = SendMessageBody()
        //消息类型
        message.msgType = msgType
        message.sessionId =sessionId
        message.sourceClientId =Constant.getLoginInfo()!!.id.toString()
        if(isUser){
            message.targetClientId ="USER_$sessionId"
        }else{
            message.targetClientId =targetStaffId
        }
        message.senderName =if(!TextUtils.isEmpty(Constant.getLoginInfo()!!.nickName)){
            Constant.getLoginInfo()!!.nickName
        }else{
            Constant.getLoginInfo()!!.loginAccount
        }
        return message
    }

    private lateinit var imageActivityResult: ActivityResultLauncher<Intent>
    private fun imageActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(result.data)
                Logger.d("图片data:" + Gson().toJson(selectList))
                // Only the first picked item is used, and it is serialized whole into content.
                if (selectList.size > 0) {
                    val message = getBaseSendMessage("IMAGE")
                    message.contentType = "TYPE_SIMULATED_UPLOAD"
                    val sdf = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.CHINA
                    )
                    message.createAt = sdf.format(Date())
                    message.content = Gson().toJson(selectList[0])
                    mAdapter?.add(message)
                    binding.charRv.smoothScrollToPosition(mAdapter!!.itemCount - 1)
                }
            }
        }
    }

    private lateinit var videoActivityResult: ActivityResultLauncher<Intent>
    private fun videoActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Closes the keyboard and panels before adding the video entry.
                hideSoft()
                val selectList = PictureSelector.obtainSelectorList(result.data)
                Logger.d("===视频data:" + Gson().toJson(selectList))
                if (selectList.size > 0) {
                    val message = getBaseSendMessage("VIDEO")
                    message.contentType = "TYPE_SIMULATED_UPLOAD"
                    val sdf = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.CHINA
                    )
                    message.createAt = sdf.format(Date())
                    message.content = Gson().toJson(selectList[0])
                    mAdapter?.add(message)
                    binding.charRv.smoothScrollToPosition(mAdapter!!.itemCount - 1)
                }
            }
        }
    }

    /**
     * 接收socket消息
     * @param socketEventType
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMessageEvent(socketEventType: SocketEventType) {
        // Only CONNECT events that carry a Message for this session reach the list; all other
        // events are ignored.
        if ("CONNECT" == socketEventType.eventType) {
            if (socketEventType.content != null && (socketEventType.content is Message)) {
                val bean = socketEventType.content as Message
                if (sessionId != bean.sessionId) {
                    return
                }
                // This user's own echoes are skipped when their contentType is IMAGE, VIDEO or
                // AUDIO, because the local entry already exists. Own text echoes pass through,
                // since text is never added locally.
                if (bean.isSend(userBean)) {
                    //自己发送的忽略
                    if ("IMAGE" == bean.contentType || "VIDEO" == bean.contentType
                        || "AUDIO" == bean.contentType) {
                        return
                    }
                }
                mAdapter?.add(bean)
                binding.charRv.smoothScrollToPosition(mAdapter!!.itemCount - 1)
            }
        }
    }

    companion object {
        /**
         * Leaves out msgId, staffId and replyBol, so initData reads -1, -1 and false, and no popup
         * opens.
         */
        fun start(
            context: Context?,
            sessionId: String?,
            visitorId: String?,
            name: String?
        ) {
            val intent = Intent(context, LeaveMsgChatActivity::class.java)
            intent.putExtra("SESSION_ID", sessionId)
            intent.putExtra("VISITOR_ID", visitorId)
            intent.putExtra("name", name)
            context?.startActivity(intent)
        }

        fun start(
            context: Context?,
            sessionId: String?,
            visitorId: String?,
            name: String?,
            msgId: Int?,
            staffId: Int?,
            replyBol: Boolean
        ) {
            val intent = Intent(context, LeaveMsgChatActivity::class.java)
            intent.putExtra("SESSION_ID", sessionId)
            intent.putExtra("VISITOR_ID", visitorId)
            intent.putExtra("name", name)
            // An Int? cannot go to putExtra(String, Int), so these two take the
            // Serializable overload. initData reads the boxed value back with getIntExtra, and a
            // null extra reads as the default -1.
            intent.putExtra("msgId", msgId)
            intent.putExtra("staffId", staffId)
            intent.putExtra("replyBol", replyBol)
            context?.startActivity(intent)
        }
    }

    /**
     * Public and nullable, but set in initView; code that runs after setup uses it with !!.
     */
    var mAdapter: ChatAdapter? = null
    var mLinearLayout: LinearLayoutManager? = null

}
