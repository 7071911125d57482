/*
 * Shows one chat session. It reads the launch extras, either a JSON "data" bundle or separate
 * SESSION_ID, VISITOR_ID, IP_LOCATION and CONVERSATION keys. It then creates a session or pages
 * stored messages into a ChatAdapter. Text and rich-text messages go out over JWebSocketControl as
 * a two-element JSON array headed by "pushMsgEvent". Audio, image, video and file picks are
 * appended to the adapter directly as SendMessageBody items marked "TYPE_SIMULATED_UPLOAD".
 * Incoming socket messages arrive through EventBus on the main thread and are appended when their
 * sessionId matches. The result launchers are registered in initView because
 * registerForActivityResult must run before the activity is started.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivityChatBinding
import com.fennetia.fu.services.http.base.launchAndCollect
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.model.ChatTransmitBundle
import com.fennetia.fu.services.model.ReplyDTO
import com.fennetia.fu.services.model.UserBean
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.chat.bean.Message
import com.fennetia.fu.services.ui.chat.bean.MessageExt
import com.fennetia.fu.services.ui.chat.bean.SendMessageBody
import com.fennetia.fu.services.ui.chat.bean.SocketEventType
import com.fennetia.fu.services.ui.chat.util.BuildVerUtil
import com.fennetia.fu.services.ui.chat.util.ChatUiHelper
import com.fennetia.fu.services.ui.chat.util.MediaStoreFileInfo
import com.fennetia.fu.services.ui.chat.util.PictureFileUtil
import com.fennetia.fu.services.ui.chat.widgets.WaterDropHeader
import com.fennetia.fu.services.ui.mine.callback.BottomListSelectCallback
import com.fennetia.fu.services.ui.mine.widgets.BottomListSelectPop
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.OSSUpload
import com.fennetia.fu.services.utils.RxKeyboardTool
import com.fennetia.fu.services.vm.QuerySessionMessageViewModel
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.orhanobut.logger.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 在线聊天
 */
class ChatActivity : BaseBindingActivity<ActivityChatBinding>(), BottomListSelectCallback {

    /**
     * Set only by initChatUi, so it stays null when the screen opens outside a conversation;
     * hideSoft dereferences it with !!.
     */
    private var mUiHelper: ChatUiHelper? = null

    /**
     * Each launcher is registered once in initView, and the photo, video and file buttons in
     * initListener hand it to PictureFileUtil.
     */
    private lateinit var imageActivityResult: ActivityResultLauncher<Intent>
    private lateinit var videoActivityResult: ActivityResultLauncher<Intent>
    private lateinit var fileActivityResult: ActivityResultLauncher<Intent>

    /**
     * Holds server history and locally built send items together. requestHistoryData replaces or
     * prepends items, while the send paths and socket events append at the end.
     */
    var mAdapter: ChatAdapter? = null
    private val mViewModel: QuerySessionMessageViewModel by viewModels()
    /**
     * Empty until initData fills it from the extras or createSession stores the created id.
     * History paging, outgoing messages, socket filtering and the menu intents all read it.
     */
    var sessionId: String = ""
    private var visitorId = ""
    private var ipLocation = ""
    /**
     * Set by the pull-to-refresh listener and cleared in onComplete, so finishRefresh runs only
     * for requests that the gesture started.
     */
    var isRefresh: Boolean = false
    /**
     * One-based page cursor for querySessionMessage: page 1 replaces the list, and higher pages
     * insert older messages above it.
     */
    var pageNum = 1
    var mLinearLayout: LinearLayoutManager? = null
    /**
     * Stays true with no extras at all. It is taken from data.conversation with the JSON bundle
     * and defaults to false with the plain extras.
     */
    private var conversation: Boolean = true//是否在对话中
    /**
     * Becomes false only through the bundle's visitType. It chooses the targetClientId in
     * getBaseSendMessage and whether the title's menu icon is shown.
     */
    private var isUser: Boolean = true//访客?员工
    private var userBean: UserBean? = null
    /**
     * Filled only from the JSON bundle. It is the peer for colleagueCreateSession and the message
     * target when isUser is false.
     */
    private var targetStaffId = ""//目标坐席id,员工之间对话用
    /**
     * Nothing here reads the intent. It prepares the uploader, the three launchers and a
     * RecyclerView with an empty adapter that later requests fill.
     */
    override fun initView(savedInstanceState: Bundle?) {
        OSSUpload.getUpload().apply {
            init(this@ChatActivity, null)
        }
        imageActivityResult = imageActivityResultLauncher()
        videoActivityResult = videoActivityResultLauncher()
        fileActivityResult = fileActivityResultLauncher()
        mAdapter = ChatAdapter(mutableListOf())
        mLinearLayout = LinearLayoutManager(this)
        binding.charRv.layoutManager = mLinearLayout
        binding.charRv.adapter = mAdapter
    }

    override fun initData() {
        // The "data" extra comes from start(Context, ChatTransmitBundle) and takes precedence;
        // otherwise the separate keys written by the other start overloads are read.
        if (intent.extras != null) {
            val dataStr = intent.extras!!.getString("data")
            if (!TextUtils.isEmpty(dataStr)) {
                val data = Gson().fromJson(dataStr, ChatTransmitBundle::class.java)
                // The !! on targetStaffId, ipLocation, visitorId and sessionId requires all four
                // to be present in the parsed bundle; a missing one throws NullPointerException.
                targetStaffId = data.targetStaffId!!
                val visitType = data.visitType
                ipLocation = data.ipLocation!!
                visitorId = data.visitorId!!
                sessionId = data.sessionId!!
                conversation = data.conversation
                // Any visitType other than exactly "USER", including null, marks the peer as
                // staff.
                if ("USER" != visitType) {
                    isUser = false
                }
            } else {
                // Absent or empty extras leave the empty-string defaults unchanged.
                if (!TextUtils.isEmpty(intent.getStringExtra("SESSION_ID"))) {
                    sessionId = intent.getStringExtra("SESSION_ID")!!
                }
                if (!TextUtils.isEmpty(intent.getStringExtra("VISITOR_ID"))) {
                    visitorId = intent.getStringExtra("VISITOR_ID")!!
                }
                if (!TextUtils.isEmpty(intent.getStringExtra("IP_LOCATION"))) {
                    ipLocation = intent.getStringExtra("IP_LOCATION")!!
                }
                conversation = intent.getBooleanExtra("CONVERSATION", false)
            }

        }
        // Outside a conversation the input area is hidden and initChatUi is skipped, so only
        // history is shown.
        if (conversation) {
            initChatUi()
        } else {
            binding.chatLayout.visibility = View.GONE
        }
        // Loaded before createSession, which dereferences it with !!, and before socket messages
        // are checked with isSend.
        userBean = Constant.getLoginInfo()
        // An empty sessionId means no session exists yet, so one is created and its id then drives
        // the first history request.
        if (TextUtils.isEmpty(sessionId)) {
            createSession()
        } else {
            requestHistoryData()
        }
        binding.titleView.apply {
            // Example: ipLocation "A" and visitorId "7" give the title "A#7"; an empty ipLocation
            // leaves only the visitorId.
            setTitle(if (TextUtils.isEmpty(ipLocation)) visitorId else "$ipLocation#$visitorId")
            setLeftImgShow(true)
            setRightImageRes(R.mipmap.icon_chat_more)
            setRightImageShow(isUser)

            //不在对话中时不显示结束对话按钮
            val list = if (conversation) {
                listOf("结束对话", "转接对话", "对话信息")
            } else listOf("对话信息")
            // onBottomSelect maps positions 0, 1 and 2 to close, transfer and details. With the
            // single-item list it ignores the position and opens details.
            setRightImageViewClick {
                RxKeyboardTool.hideSoftInput(this@ChatActivity)
                // The popup is built on the first tap and reused, so it keeps the list captured
                // when initData ran.
                if (null == bottomListSelectPop) {
                    bottomListSelectPop = BottomListSelectPop(this@ChatActivity, list, this@ChatActivity)
                }
                bottomListSelectPop!!.showPopupWindow()
            }
        }
    }

    /**
     * 创建会话
     */
    private fun createSession() {
        // Creates a session between the logged-in user and targetStaffId. The returned sessionId
        // must be stored before requestHistoryData, which queries by it.
        launchAndCollect(this, {
            mViewModel.colleagueCreateSession(userBean!!.id.toString(), targetStaffId)
        }) {
            onSuccess = {
                sessionId = it!!.sessionId
                requestHistoryData()
            }
        }
    }


    /**
     * Binds ChatUiHelper to the input views. It then adds three listeners: scroll to the newest
     * item when the list shrinks, hide input when the list is touched, and send finished
     * recordings.
     */
    private fun initChatUi() {
        binding.refresh.setRefreshHeader(WaterDropHeader(this))
        binding.chatLayout.visibility = View.VISIBLE
        mUiHelper = ChatUiHelper.with(this)
        mUiHelper!!.bindContentLayout(binding.llContent)
            .bindToSendButton(binding.btnSend)
            .bindEditText(binding.etContent)
            .bindBottomLayout(binding.bottomLayout)
            .bindEmojiLayout(binding.rlEmotion.emojiLayout)
            .bindAddLayout(binding.llAdd.extraLayout)
            .bindToAddButton(binding.ivAdd)
            .bindToEmojiButton(binding.ivEmo).bindEmojiData()
            .bindAudioIv(binding.ivAudio)
            .bindAudioBtn(binding.btnAudio)

        //底部高度发生改变时
        binding.charRv.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // post defers the scroll until the current layout pass ends, so it runs against
                // the shrunken height.
                binding.charRv.post {
                    if (mAdapter!!.itemCount > 0) {
                        binding.charRv.smoothScrollToPosition((mAdapter!!.itemCount - 1))
                    }
                }
            }
        }
        binding.charRv.setOnTouchListener { _, _ ->
            hideSoft()
            // Returning false lets the RecyclerView still scroll on the same touch after the input
            // is hidden.
            false
        }

        //长按录音结束后回调
        binding.btnAudio.setOnFinishedRecordListener { audioPath, time ->
            Logger.d("录音结束回调,time:$time")
            // Only a recording whose file exists is sent; its time becomes MessageExt.duration.
            if (File(audioPath).exists()) {
                sendAudioMsg(audioPath, time)
            }
        }
    }

    /**
     * Closes the bottom panel and keyboard, drops input focus and resets the emoji icon. It needs
     * mUiHelper, which initChatUi creates.
     */
    private fun hideSoft() {
        mUiHelper!!.hideBottomLayout(false)
        mUiHelper!!.hideSoftInput()
        binding.etContent.clearFocus()
        binding.ivEmo.setImageResource(R.mipmap.ic_emoji)
    }

    /**
     * Requests page pageNum with a page size of 20. Page 1 replaces the adapter content and jumps
     * to the last loaded item; later pages are inserted at index 0, above the items already shown.
     */
    fun requestHistoryData() {
        launchAndCollect(this, {
            mViewModel.querySessionMessage(sessionId, pageNum, 20)
        }) {
            onSuccess = {
                it?.let {
                    if (pageNum == 1) {
                        mAdapter?.submitList(it.items)
                    } else {
                        mAdapter?.addAll(0, it.items)
                    }

                    if (it.items.isNotEmpty()) {
                        if (pageNum == 1) {//跳转到最后一个item
                            // Example: a first page of 20 items scrolls to index 19.
                            mLinearLayout?.scrollToPositionWithOffset(
                                it.items.size - 1, 0
                            )
                        }
                        // A full page advances the cursor, and so does any older page once it is
                        // inserted. For example, 20 items moves pageNum from 1 to 2 and 10 items on
                        // page 2 move it to 3, while 15 items on page 1 leave it at 1, so the next
                        // refresh reloads the first page.
                        if (it.items.size >= 20 || pageNum > 1) {
                            pageNum++
                        }


                    }
                }
            }
            // The empty-result handler adds nothing, so neither the list nor pageNum changes.
            onDataEmpty = {
            }
            // Clears isRefresh before stopping the indicator, so a later non-refresh request skips
            // finishRefresh.
            onComplete = {
                if (isRefresh) {
                    isRefresh = false
                    binding.refresh.finishRefresh()
                }
            }
        }
    }

    /**
     * The request is keyed by the current date as an eight-digit yyyyMMdd string. On success only
     * a log line is written.
     */
    private fun getOssToken(fileUrl: String) {
        val date = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
        launchAndCollect(this, {
            mViewModel.getOssToken(date)
        }) {
            onSuccess = {
                Log.d("===", "token received")
            }
        }
    }

    override fun initListener() {
        // isRefresh is set before the request so that onComplete knows to end the refresh
        // animation.
        binding.refresh.setOnRefreshListener {
            isRefresh = true
            requestHistoryData()
        }
        binding.btnSend.setOnClickListener {
            // sendTextMsg adds nothing to the adapter. Own TEXT messages appear only when they
            // come back through onSocketMessageEvent, and the input is cleared immediately.
            sendTextMsg(binding.etContent.text.toString())
            binding.etContent.setText("")
        }

        binding.llAdd.rlPhoto.setOnClickListener {
            PictureFileUtil.openGalleryPic(this@ChatActivity, imageActivityResult)
        }
        binding.llAdd.rlVideo.setOnClickListener {
            PictureFileUtil.openGalleryVideo(this@ChatActivity, videoActivityResult)
        }
        binding.llAdd.rlFile.setOnClickListener {
            PictureFileUtil.openFile(fileActivityResult)
        }

        // Chosen replies are handled by sendQuickReplyEvent, which receives ReplyDTO events posted
        // on the bus.
        binding.llAdd.quickReplyLayout.setOnClickListener {
            startActivity(Intent(this,ChatQuickReplyActivity::class.java))
        }
    }

    /**
     * The frame is ["pushMsgEvent", "<SendMessageBody JSON>"]: the body is serialized to a string
     * first, then the whole array is serialized again. Any text, including an empty string, is
     * sent.
     */
    private fun sendTextMsg(text: String) {
        val baseSendMessage = getBaseSendMessage("TEXT")
        baseSendMessage.msgContent = text
        val arr: Array<String?> = arrayOfNulls(2)
        arr[0] = "pushMsgEvent"
        arr[1] = Gson().toJson(baseSendMessage)
        JWebSocketControl.instance.sendMsg(Gson().toJson(arr))
    }

    /**
     * The recording is not pushed over the socket. It is appended locally with its file path as
     * content and the duration inside the ext JSON.
     */
    private fun sendAudioMsg(audioPath: String, time: Int) {
        val baseSendMessage = getBaseSendMessage("AUDIO")
        baseSendMessage.contentType = "TYPE_SIMULATED_UPLOAD"
        baseSendMessage.createAt =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        baseSendMessage.content = audioPath
        val ext = MessageExt()
        ext.duration = time
        baseSendMessage.ext = Gson().toJson(ext)
        mAdapter?.add(baseSendMessage)
        // The item just appended sits at index itemCount - 1.
        binding.charRv.smoothScrollToPosition(mAdapter!!.itemCount - 1)
    }

    /**
     * Fills the fields shared by every message type and needs Constant.getLoginInfo() to be
     * non-null. The target is "USER_" plus the sessionId for visitors (session "s1" gives
     * "USER_s1") and targetStaffId for staff. The sender name falls back to loginAccount when
     * nickName is empty.
     */
    private fun getBaseSendMessage(msgType: String): SendMessageBody {
        val baseSendMessage = SendMessageBody()
        baseSendMessage.msgType = msgType
        baseSendMessage.sessionId = sessionId
        baseSendMessage.sourceClientId = Constant.getLoginInfo()!!.id.toString()
        if (isUser) {
            baseSendMessage.targetClientId = "USER_${sessionId}"
        } else {
            baseSendMessage.targetClientId = targetStaffId
        }

        baseSendMessage.senderName =
            if (TextUtils.isEmpty(Constant.getLoginInfo()!!.nickName))
                Constant.getLoginInfo()!!.loginAccount
            else
                Constant.getLoginInfo()!!.nickName

        return baseSendMessage
    }

    /**
     * Created on the first tap of the title's menu icon.
     */
    private var bottomListSelectPop: BottomListSelectPop? = null
    override fun onBottomSelect(position: Int) {
        //不在对话中时只有对话信息一项
        if (!conversation) {
            // Outside a conversation the menu holds only "对话信息", so any position opens details.
            startActivity(
                Intent(
                    this@ChatActivity,
                    ChatDetailActivity::class.java
                ).apply {
                    putExtra("SESSION_ID", sessionId)
                    putExtra("VISITOR_ID", visitorId)
                }
            )
            return
        }
        when (position) {
            0 -> {//结束对话
                // Closing happens through closeSession, which finishes the activity from its
                // empty-data handler.
                closeSession()
            }
            1 -> {//转接
                startActivity(
                    Intent(
                        this@ChatActivity,
                        ChatTransferActivity::class.java
                    ).apply {
                        putExtra("SESSION_ID", sessionId)
                        putExtra("VISITOR_ID", visitorId)
                    }
                )
            }
            2 -> {
                startActivity(
                    Intent(
                        this@ChatActivity,
                        ChatDetailActivity::class.java
                    ).apply {
                        putExtra("SESSION_ID", sessionId)
                        putExtra("VISITOR_ID", visitorId)
                    }
                )
            }
        }
    }

    /**
     * 结束对话
     */
    private fun closeSession() {
        // Shows loading while the close request runs. Its only handler, onDataEmpty, is the one
        // that finishes the activity.
        launchWithLoadingAndCollect(this, {
            mViewModel.closeSession(sessionId)
        }) {
            onDataEmpty = {
                finish()
            }
        }
    }

    /**
     * 媒体资源选择回调
     */
    private fun imageActivityResultLauncher(): ActivityResultLauncher<Intent> {
        // Ignores non-OK results. From a selection, only the first entry is used, serialized with
        // Gson as the content and appended locally.
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                val list = PictureSelector.obtainSelectorList(it.data)
                Logger.d("图片data:${Gson().toJson(list)}")
                if (list.size > 0) {
                    val baseSendMessage = getBaseSendMessage("IMAGE")
                    baseSendMessage.contentType = "TYPE_SIMULATED_UPLOAD"
                    baseSendMessage.createAt =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
                    baseSendMessage.content = Gson().toJson(list[0])
                    mAdapter?.add(baseSendMessage)
                    binding.charRv.smoothScrollToPosition(mAdapter!!.itemCount - 1)
                }
            }
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Works like the image launcher but hides the input first and marks the message VIDEO.
     */
    private fun videoActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                hideSoft()
                val list = PictureSelector.obtainSelectorList(it.data)
                Logger.d("===视频data:${Gson().toJson(list)}")
                if (list.size > 0) {
                    val baseSendMessage = getBaseSendMessage("VIDEO")
                    baseSendMessage.contentType = "TYPE_SIMULATED_UPLOAD"
                    baseSendMessage.createAt =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
                    baseSendMessage.content = Gson().toJson(list[0])
                    mAdapter?.add(baseSendMessage)
                    binding.charRv.smoothScrollToPosition(mAdapter!!.itemCount - 1)
                }
            }
        }
    }

    val RC_OPEN_DOCUMENT = 1
    /**
     * Rejects the file when its MIME-derived extension fails isOkExtension or its size is zero or
     * less. Otherwise it copies the file through saveFileToLocal.
     */
    private fun fileActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            Logger.d("===file:${Gson().toJson(it)}")
            if (it.resultCode == RESULT_OK) {
                hideSoft()
                // The value is a file name ending in the extension derived from the MIME type,
                // which isOkExtension checks.
                val fileName = it.data?.data?.let { uri ->
                    MediaStoreFileInfo.getFileExtensionUsingMimeType(this, uri)
                }
                if (!PictureFileUtil.isOkExtension(fileName)) {
                    Toast.makeText(this, "不支持的类型!", Toast.LENGTH_SHORT).show()
                    return@registerForActivityResult
                }
                //文件长度校验
                val length = it.data?.data?.let { uri -> MediaStoreFileInfo.getFileSize(uri) }!!
                if (length <= 0) {
                    Toast.makeText(this, "不支持的文件长度!", Toast.LENGTH_SHORT).show()
                    return@registerForActivityResult
                }
                // The Uri is passed as its string form, which saveFileToLocal parses back.
                saveFileToLocal(it.data?.data.toString())
            }
        }
    }

    /**
     * 拷贝到本App内部沙盒，因为 Uri 并不一定是真实路径，所以用过io流的方式来拷贝。
     */
    fun saveFileToLocal(uriStr: String) {
        // On API 29 and above the content is copied into PictureFileUtil.getSendTargetParentFile
        // under the Uri's display name, and the copy's path is sent. Below that, the Uri string
        // itself is sent.
        val desFileStr = if (BuildVerUtil.isApi29OrAbove()) {//新版本
            val fileName = MediaStoreFileInfo.getFileName(Uri.parse(uriStr))
            val desFile = File(
                PictureFileUtil.getSendTargetParentFile(this).path,
                fileName ?: ""
            )
            MediaStoreFileInfo.saveUriToFile(Uri.parse(uriStr), desFile)
            desFile.path
        } else {
            File(uriStr)
            MediaStoreFileInfo.getFileNameFromPath(uriStr)
            uriStr
        }
        sendFile(desFileStr)
    }

    /**
     * Like audio, the file is appended locally with its path as content rather than pushed over
     * the socket.
     */
    fun sendFile(filePath: String) {
        val baseSendMessage = getBaseSendMessage("FILE")
        baseSendMessage.contentType = "TYPE_SIMULATED_UPLOAD"
        baseSendMessage.createAt =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        baseSendMessage.content = filePath
        mAdapter?.add(baseSendMessage)
        binding.charRv.smoothScrollToPosition(mAdapter!!.itemCount - 1)
    }


    /**
     * Only "CONNECT" events carrying a Message for this sessionId pass. Own messages are dropped
     * unless they are TEXT or RICH_TEXT. Own media items were already appended by the send paths,
     * while own text is shown only through this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onSocketMessageEvent(socketEventType: SocketEventType) {
        if ("CONNECT" != socketEventType.eventType) {//消息更新
            return
        }
        if (null == socketEventType.content || socketEventType.content !is Message) {
            return
        }
        val message = socketEventType.content as Message
        if (sessionId != message.sessionId) return
        if (message.isSend(userBean) && !("TEXT" == message.contentType ||
                    "RICH_TEXT" == message.contentType)
        ) {
            return
        }
        mAdapter?.add(message)
        binding.charRv.smoothScrollToPosition(mAdapter!!.itemCount - 1)

    }


    /**
     * A replyType of 1 is placed in the input for editing. Any other type is sent at once as
     * RICH_TEXT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //常用回复
    public fun sendQuickReplyEvent(item:ReplyDTO) {
        if(1 == item.replyType){//文本
            binding.etContent.setText(item.content)
        }else{
            sendRichText(item)
        }
    }

    /**
     * Builds the same two-element frame as sendTextMsg, with msgType RICH_TEXT and the reply
     * content as msgContent.
     */
    fun sendRichText(item: ReplyDTO){
        val baseSendMessage = getBaseSendMessage("RICH_TEXT")
        baseSendMessage.msgContent = item.content
        val arr: Array<String?> = arrayOfNulls(2)
        arr[0] = "pushMsgEvent"
        arr[1] = Gson().toJson(baseSendMessage)
        JWebSocketControl.instance.sendMsg(Gson().toJson(arr))
    }

    /**
     * Three overloads write separate extras and one writes the JSON "data" bundle, which initData
     * reads in preference.
     */
    companion object {
        /**
         * 用户列表进入
         *
         * @param activity  activity
         * @param sessionId sessionId
         * @param visitorId 访客id
         * @param ipLocation ip地址
         */
        fun start(
            activity: FragmentActivity?,
            sessionId: String?,
            visitorId: String?,
            ipLocation: String?
        ) {
            // Forwards with conversation false, so a screen opened this way hides the input area.
            start(activity, sessionId, visitorId, ipLocation, false)
        }

        /**
         * @param conversation 是否会话中
         */
        fun start(
            activity: FragmentActivity?,
            sessionId: String?,
            visitorId: String?,
            ipLocation: String?,
            conversation: Boolean
        ) {
            // A null activity still builds the intent, but the safe call skips startActivity.
            val intent = Intent(activity, ChatActivity::class.java).apply {
                putExtra("SESSION_ID", sessionId)
                putExtra("VISITOR_ID", visitorId)
                putExtra("IP_LOCATION", ipLocation)
                putExtra("CONVERSATION", conversation)
            }
            Log.d(
                "===",
                "sessionId:$sessionId,visitorId:$visitorId,ipLocation:$ipLocation,"
            )
            activity?.startActivity(intent)
        }

        /**
         * The only entry point that supplies targetStaffId and visitType, both carried inside the
         * serialized ChatTransmitBundle.
         */
        fun start(context: Context?, data: ChatTransmitBundle) {
            val intent = Intent(context, ChatActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString("data", Gson().toJson(data))
                putExtras(bundle)
            }
            context?.startActivity(intent)
        }

        /**
         * 用户列表进入
         *
         * @param context  上下文
         * @param sessionId sessionId
         * @param visitorId 访客id
         * @param ipLocation ip地址
         */
        fun start(
            context: Context?,
            sessionId: String?,
            visitorId: String?,
            ipLocation: String?,
            conversation: Boolean
        ) {
            // Same extras as the FragmentActivity overload but accepts any Context; null skips the
            // launch.
            val intent = Intent(context, ChatActivity::class.java).apply {
                putExtra("SESSION_ID", sessionId)
                putExtra("VISITOR_ID", visitorId)
                putExtra("IP_LOCATION", ipLocation)
                putExtra("CONVERSATION", conversation)
            }
            Log.d(
                "===",
                "sessionId:$sessionId,visitorId:$visitorId,ipLocation:$ipLocation,"
            )
            context?.startActivity(intent)
        }
    }
}
