/*
 * Shows a chat conversation in a RecyclerView by mapping each Message to one of fourteen row
 * types. These are sent and received text, image, video, audio and file rows, a system notice, a
 * leave-message card, an in-progress upload row and a fallback row. The constructor registers a
 * create/bind listener for each view-type id with the multi-item base adapter. The onItemViewType
 * lambda at its end picks the id from the message's contentType, its msgType and whether isSend
 * reports it as sent by userBean. Binding reads content, sender fields, createAt and a JSON ext
 * payload, loads images with Coil, and wires taps to the mojito image viewer, the video player,
 * MediaManager audio playback or the file download screen. uploadingViews is the only state kept
 * between binds: it keeps each upload row's view so that a later bind reattaches it instead of
 * building a new one.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ItemChatAudioReceiveBinding
import com.fennetia.fu.services.databinding.ItemChatAudioSendBinding
import com.fennetia.fu.services.databinding.ItemChatFileReceiveBinding
import com.fennetia.fu.services.databinding.ItemChatFileSendBinding
import com.fennetia.fu.services.databinding.ItemChatImageReceiveBinding
import com.fennetia.fu.services.databinding.ItemChatImageSendBinding
import com.fennetia.fu.services.databinding.ItemChatSimulatedUploadViewBinding
import com.fennetia.fu.services.databinding.ItemChatSystemLayoutBinding
import com.fennetia.fu.services.databinding.ItemChatTextReceiveBinding
import com.fennetia.fu.services.databinding.ItemChatTextSendBinding
import com.fennetia.fu.services.databinding.ItemChatTimeLayoutBinding
import com.fennetia.fu.services.databinding.ItemChatVideoReceiveBinding
import com.fennetia.fu.services.databinding.ItemChatVideoSendBinding
import com.fennetia.fu.services.databinding.ItemLeaveMsgDetailFromLayoutBinding
import com.fennetia.fu.services.model.UserBean
import com.fennetia.fu.services.ui.chat.bean.Message
import com.fennetia.fu.services.ui.chat.bean.MessageExt
import com.fennetia.fu.services.ui.chat.util.ImageGetterUtils
import com.fennetia.fu.services.ui.chat.util.PictureFileUtil
import com.fennetia.fu.services.ui.widgets.chat.ChatAudioUploadingView
import com.fennetia.fu.services.ui.widgets.chat.ChatFileUploadingView
import com.fennetia.fu.services.ui.widgets.chat.ChatPictureUploadingView
import com.fennetia.fu.services.ui.widgets.chat.ChatVideoUploadingView
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.MediaManager
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.text.SimpleDateFormat

import net.mikaelzero.mojito.ext.mojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader

/**
 * Multi-type adapter over a list of Message. The base class stores the list and sends creation and
 * binding of each row to the listener registered for that row's view type.
 */
class ChatAdapter : BaseMultiItemAdapter<Message> {

    /**
     * View-type ids shared by the addItemType registrations and the onItemViewType lambda. Each id
     * must stay unique, because the id alone selects the listener that creates and binds a row.
     * The numbers are not contiguous and imply no ordering.
     */
    companion object {
        private const val TYPE_DEFAULT = 999    //时间展示不使用
        /**
         * Chosen only for TEXT or RICH_TEXT content whose msgType is system_staff. Its row shows
         * createAt followed directly by content.
         */
        private const val TYPE_SYSTEM_STAFF = 99    //人工系统提示
        private const val TYPE_SEND_TEXT = 1
        private const val TYPE_RECEIVE_TEXT = 2
        private const val TYPE_SEND_IMAGE = 3
        private const val TYPE_RECEIVE_IMAGE = 4
        private const val TYPE_SEND_VIDEO = 5
        private const val TYPE_RECEIVE_VIDEO = 6
        private const val TYPE_SEND_AUDIO = 7
        private const val TYPE_RECEIVE_AUDIO = 8
        private const val TYPE_SEND_FILE = 9
        private const val TYPE_RECEIVE_FILE = 10
        /**
         * Returned for contentType TYPE_SIMULATED_UPLOAD whoever the sender is, so upload rows
         * have no separate sent and received variants.
         */
        private const val TYPE_SIMULATED_UPLOAD = 100
        /**
         * Used only for LEAVE_MSG content that isSend does not report as sent. A sent LEAVE_MSG is
         * drawn as a sent-text row instead.
         */
        private const val TYPE_LEAVE_MSG = 19
    }
    /**
     * Login info read once, when the adapter is constructed. Through isSend it decides which side
     * a message is drawn on, and it supplies the avatar for sent rows that lack a senderAvatar.
     * Assigning a new value affects only rows typed or bound afterwards. Rows already on screen
     * keep their look until the list is refreshed.
     */
    var userBean: UserBean? = Constant.loginInfo

    // 模拟上传行的上传视图，按消息保存
    private val uploadingViews = HashMap<Message, android.view.View>()

    /**
     * Passes the list to the base adapter and then chains the registrations. Each addItemType
     * returns the adapter, so all the calls form one expression that ends in onItemViewType. In
     * every listener, onCreate inflates the row binding with attachToParent false, because
     * RecyclerView attaches rows itself, and onBind fills that binding for one message.
     */
    constructor(data: List<Message>) : super(data) {
        addItemType(
            TYPE_DEFAULT,
            object : OnMultiItemAdapterListener<Message, ItemVHDefault> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemVHDefault {
                    val viewBinding = ItemChatTimeLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemVHDefault(viewBinding)
                }

                // Fallback for any contentType the view-type lambda does not recognise. The time
                // layout is inflated but never filled, and the whole message is serialised to JSON
                // and logged on every bind.
                override fun onBind(holder: ItemVHDefault, position: Int, item: Message?) {
                    Logger.d("===未知的item:" + Gson().toJson(item))
                }
            }).addItemType(TYPE_SYSTEM_STAFF, object : OnMultiItemAdapterListener<Message, ItemVHSystemTextMessage> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVHSystemTextMessage {
                val viewBinding = ItemChatSystemLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return ItemVHSystemTextMessage(viewBinding)
            }

            override fun onBind(holder: ItemVHSystemTextMessage, position: Int, item: Message?) {
                // A null item returns early and leaves the recycled holder showing what it was
                // last bound to. Every other onBind below uses the same early return.
                if (item == null) return
                // No separator is inserted between createAt and content, so any spacing must
                // already be in the strings themselves.
                holder.viewBinding.tvSystemMsg.text = item.createAt + item.content
            }
        }).addItemType(
            TYPE_SEND_TEXT,
            object : OnMultiItemAdapterListener<Message, ItemVHSendText> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemVHSendText {
                    val viewBinding = ItemChatTextSendBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemVHSendText(viewBinding)
                }

                override fun onBind(holder: ItemVHSendText, position: Int, item: Message?) {
                    if (item == null) return
                    // Html.fromHtml calls this getter for each <img> tag in content. It is built
                    // with the current holder's text view on every bind, and 0.6 is passed to it
                    // as the image scale.
                    val imageGetter = ImageGetterUtils.MyImageGetter(
                        this@ChatAdapter.context,
                        holder.viewBinding.chatItemContentText
                    )
                    imageGetter.setImageScale(0.6)
                    // content is parsed as HTML, so markup such as links, bold text and line
                    // breaks is rendered rather than shown as raw tags.
                    holder.viewBinding.chatItemContentText.text = Html.fromHtml(
                        item.content,
                        imageGetter,
                        null
                    )
                    // LinkMovementMethod makes the URL spans produced from <a> tags react to taps.
                    // Without it, links would render but do nothing when touched.
                    holder.viewBinding.chatItemContentText.movementMethod = LinkMovementMethod.getInstance();
                    // Sent rows join senderName and createAt with no separator, unlike the
                    // received rows below.
                    holder.viewBinding.chatItemTimeTv.text =
                        item.senderName + item.createAt
                    // The avatar is chosen in this order: the message's own senderAvatar when it
                    // is non-empty, then the logged-in user's avatar. If neither applies, nothing
                    // is loaded and the header keeps its previous image. The same order is
                    // repeated in the sent image, video, audio and file rows, the received file
                    // row and the upload row.
                    if (!TextUtils.isEmpty(item.senderAvatar)) {
                        holder.viewBinding.chatItemHeader.load(item.senderAvatar)
                    } else if (userBean != null) {
                        holder.viewBinding.chatItemHeader.load(userBean!!.avatar)
                    }
                }
            }).addItemType(
            TYPE_RECEIVE_TEXT,
            object : OnMultiItemAdapterListener<Message, ItemVHReceiveText> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemVHReceiveText {
                    val viewBinding = ItemChatTextReceiveBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemVHReceiveText(viewBinding)
                }

                override fun onBind(holder: ItemVHReceiveText, position: Int, item: Message?) {
                    if (item == null) return
                    val imageGetter = ImageGetterUtils.MyImageGetter(
                        this@ChatAdapter.context,
                        holder.viewBinding.chatItemContentText
                    )
                    imageGetter.setImageScale(0.6)
                    holder.viewBinding.chatItemContentText.text = Html.fromHtml(
                        item.content,
                        imageGetter,
                        null
                    )
                    // Received rows put two spaces between name and time. An empty or null
                    // senderName is replaced by the fixed label 用户 followed by one space. Example:
                    // an empty senderName with createAt 10:15 gives 用户 10:15, and senderName Desk
                    // gives Desk  10:15.
                    holder.viewBinding.chatItemTimeTv.text =
                        if (TextUtils.isEmpty(item.senderName)) "用户 ${item.createAt}" else "${item.senderName}  ${item.createAt}"
                }
            })
            .addItemType(
                TYPE_SEND_IMAGE,
                object : OnMultiItemAdapterListener<Message, ItemVHSendImage> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVHSendImage {
                        val viewBinding = ItemChatImageSendBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemVHSendImage(viewBinding)
                    }

                    override fun onBind(holder: ItemVHSendImage, position: Int, item: Message?) {
                        if (item == null) return
                        // Loader with animated image (GIF) support
                        val imageLoader = ImageLoader.Builder(this@ChatAdapter.context)
                            .components {
                                // On API 28 and above, animated images are decoded with the
                                // platform ImageDecoder. Older versions use Coil's own GIF
                                // decoder, so GIFs animate on both.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    add(ImageDecoderDecoder.Factory())
                                } else {
                                    add(GifDecoder.Factory())
                                }
                            }.build()
                        // Coil loads content into bivPic through the loader built just above,
                        // which is created again on each bind.
                        holder.viewBinding.bivPic.load(item.content, imageLoader)
                        // A tap opens the full-screen mojito viewer on the same content, with a
                        // percentage progress indicator shown while it loads. If content is empty,
                        // the tap does nothing.
                        holder.viewBinding.bivPic.setOnClickListener {
                            if (!TextUtils.isEmpty(item.content)) {
                                holder.viewBinding.bivPic.mojito(item.content) {
                                    setProgressLoader(object : InstanceLoader<IProgress> {
                                        // mojito asks this loader for a progress view, and each
                                        // request gets a new DefaultPercentProgress.
                                        override fun providerInstance(): IProgress {
                                            return DefaultPercentProgress()
                                        }
                                    })
                                }
                            }
                        }
                        holder.viewBinding.chatItemTimeTv.text =
                            item.senderName + item.createAt
                        if (!TextUtils.isEmpty(item.senderAvatar)) {
                            holder.viewBinding.chatItemHeader.load(item.senderAvatar)
                        } else if (userBean != null) {
                            holder.viewBinding.chatItemHeader.load(userBean!!.avatar)
                        }
                    }
                }
            ).addItemType(
                TYPE_RECEIVE_IMAGE,
                object : OnMultiItemAdapterListener<Message, ItemVHReceiveImage> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVHReceiveImage {
                        val viewBinding = ItemChatImageReceiveBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemVHReceiveImage(viewBinding)
                    }

                    override fun onBind(holder: ItemVHReceiveImage, position: Int, item: Message?) {
                        if (item == null) return
                        // Loader with animated image (GIF) support
                        val imageLoader = ImageLoader.Builder(this@ChatAdapter.context)
                            .components {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    add(ImageDecoderDecoder.Factory())
                                } else {
                                    add(GifDecoder.Factory())
                                }
                            }.build()
                        // Same GIF-capable loading and tap-to-view behaviour as the sent image
                        // row. Only the time label format differs.
                        holder.viewBinding.bivPic.load(item.content, imageLoader)
                        holder.viewBinding.bivPic.setOnClickListener {
                            if (!TextUtils.isEmpty(item.content)) {
                                holder.viewBinding.bivPic.mojito(item.content) {
                                    setProgressLoader(object : InstanceLoader<IProgress> {
                                        override fun providerInstance(): IProgress {
                                            return DefaultPercentProgress()
                                        }
                                    })
                                }
                            }
                        }
                        holder.viewBinding.chatItemTimeTv.text =
                            if (TextUtils.isEmpty(item.senderName)) "用户 ${item.createAt}" else "${item.senderName}  ${item.createAt}"
                    }
                }
            ).addItemType(
                TYPE_SEND_VIDEO,
                object : OnMultiItemAdapterListener<Message, ItemVHSendVideo> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVHSendVideo {
                        val viewBinding = ItemChatVideoSendBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemVHSendVideo(viewBinding)
                    }

                    override fun onBind(holder: ItemVHSendVideo, position: Int, item: Message?) {
                        if (item == null) return
                        holder.viewBinding.chatItemTimeTv.text =
                            item.senderName + item.createAt
                        // coverUrl is shown as a still picture and content is the playable video.
                        // Both are passed to VideoPlayerActivity, but only a tap on the play icon
                        // starts it; tapping the cover does nothing.
                        holder.viewBinding.bivPic.load(item.coverUrl)
                        holder.viewBinding.ivPlay.setOnClickListener {
                            VideoPlayerActivity.start(this@ChatAdapter.context, item.content,item.coverUrl)
                        }
                        if (!TextUtils.isEmpty(item.senderAvatar)) {
                            holder.viewBinding.chatItemHeader.load(item.senderAvatar)
                        } else if (userBean != null) {
                            holder.viewBinding.chatItemHeader.load(userBean!!.avatar)
                        }
                    }
                }
            ).addItemType(
                TYPE_RECEIVE_VIDEO,
                object : OnMultiItemAdapterListener<Message, ItemVHReceiveVideo> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVHReceiveVideo {
                        val viewBinding = ItemChatVideoReceiveBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemVHReceiveVideo(viewBinding)
                    }

                    override fun onBind(holder: ItemVHReceiveVideo, position: Int, item: Message?) {
                        if (item == null) return
                        // The received video row uses the same cover and play-icon wiring as the
                        // sent one, with the time label written as name and createAt joined
                        // directly.
                        holder.viewBinding.bivPic.load(item.coverUrl)
                        holder.viewBinding.chatItemTimeTv.text =
                            item.senderName + item.createAt
                        holder.viewBinding.ivPlay.setOnClickListener {
                            VideoPlayerActivity.start(this@ChatAdapter.context, item.content,item.coverUrl)
                        }
                    }
                }
            ).addItemType(
                TYPE_SEND_AUDIO,
                object : OnMultiItemAdapterListener<Message, ItemVHSendAudio> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVHSendAudio {
                        val viewBinding = ItemChatAudioSendBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemVHSendAudio(viewBinding)
                    }

                    override fun onBind(holder: ItemVHSendAudio, position: Int, item: Message?) {
                        if (item == null) return
                        holder.viewBinding.chatItemTimeTv.text =
                            item.senderName + item.createAt
                        // item.ext holds JSON that is parsed into MessageExt. Only duration is
                        // used here, shown followed by '' as the seconds mark; a null or empty ext
                        // parses to null and shows 0.
                        val ext: MessageExt? = Gson().fromJson(item.ext, MessageExt::class.java)
                        holder.viewBinding.tvDuration.text = "${ext?.duration ?: 0} ''"
                        // On a tap, MediaManager is reset before anything else, then the
                        // animation-list background is swapped in and started, and then content is
                        // played. The completion callback undoes the animation and frees the
                        // player.
                        holder.viewBinding.rlAudio.setOnClickListener {
                            Logger.d("===开始播放音频")
                            // 停止并释放其他音频
                            MediaManager.reset()
                            holder.viewBinding.ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list)
                            // This cast only works because audio_animation_right_list is an
                            // animation-list drawable. Pointing the background at any other kind
                            // of drawable would throw ClassCastException on tap.
                            val drawable = holder.viewBinding.ivAudio.background as AnimationDrawable
                            // 播放语音
                            MediaManager.startDrawable(drawable)
                            MediaManager.playSound(
                                this@ChatAdapter.context,
                                item.content
                            ) {
                                // Runs when playback finishes. It replaces the animating
                                // background with the static final frame and then releases
                                // MediaManager.
                                holder.viewBinding.ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3)
                                MediaManager.release()
                            }
                        }
                        if (!TextUtils.isEmpty(item.senderAvatar)) {
                            holder.viewBinding.chatItemHeader.load(item.senderAvatar)
                        } else if (userBean != null) {
                            holder.viewBinding.chatItemHeader.load(userBean!!.avatar)
                        }
                    }
                }
            ).addItemType(
                TYPE_RECEIVE_AUDIO,
                object : OnMultiItemAdapterListener<Message, ItemVHReceiveAudio> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVHReceiveAudio {
                        val viewBinding = ItemChatAudioReceiveBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemVHReceiveAudio(viewBinding)
                    }

                    override fun onBind(holder: ItemVHReceiveAudio, position: Int, item: Message?) {
                        if (item == null) return
                        holder.viewBinding.chatItemTimeTv.text =
                            item.senderName + item.createAt
                        // Duration is parsed from ext exactly as in the sent audio row. An ext
                        // without a duration shows 0 ''.
                        val ext: MessageExt? = Gson().fromJson(item.ext, MessageExt::class.java)
                        holder.viewBinding.tvDuration.text = "${ext?.duration ?: 0} ''"
                        holder.viewBinding.rlAudio.setOnClickListener {
                            Logger.d("===开始播放音频")
                            // 停止并释放其他音频
                            MediaManager.reset()
                            // Received audio uses the left-facing animation-list. The same cast
                            // rule applies, so this resource must stay an animation-list drawable.
                            holder.viewBinding.ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list)
                            val drawable = holder.viewBinding.ivAudio.background as AnimationDrawable
                            // 播放语音
                            drawable.start()
                            MediaManager.playSound(
                                this@ChatAdapter.context,
                                item.content
                            ) {
                                // On completion, the left-facing static frame replaces the
                                // animation and the player is released.
                                holder.viewBinding.ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3)
                                MediaManager.release()
                            }
                        }
                    }
                }
            ).addItemType(
                TYPE_SEND_FILE,
                object : OnMultiItemAdapterListener<Message, ItemVHSendFile> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVHSendFile {
                        val viewBinding = ItemChatFileSendBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemVHSendFile(viewBinding)
                    }

                    override fun onBind(holder: ItemVHSendFile, position: Int, item: Message?) {
                        if (item == null) return
                        holder.viewBinding.chatItemTimeTv.text =
                            item.senderName + item.createAt
                        // ext is expected to carry fileName and fileSize. fileSize is formatted
                        // with byte2FitMemorySize, both for the size label and for the download
                        // screen. When ext parses to null, no click listener is set, and the name
                        // and size views keep whatever a recycled holder last showed.
                        val ext: MessageExt? = Gson().fromJson(item.ext, MessageExt::class.java)
                        ext?.let {
                            holder.viewBinding.chatItemLayoutContent.setOnClickListener {
                                // The download screen receives the file name, the formatted size
                                // string and the message content, in that order.
                                FileDownloadActivity.start(this@ChatAdapter.context, ext.fileName,PictureFileUtil.byte2FitMemorySize(ext.fileSize),item.content)
                            }
                            holder.viewBinding.chatFileNameTv.text = ext.fileName
                            holder.viewBinding.chatFileSizeTv.text = PictureFileUtil.byte2FitMemorySize(ext.fileSize)
                        }

                        if (!TextUtils.isEmpty(item.senderAvatar)) {
                            holder.viewBinding.chatItemHeader.load(item.senderAvatar)
                        } else if (userBean != null) {
                            holder.viewBinding.chatItemHeader.load(userBean!!.avatar)
                        }
                    }

                    // Partial (payload) updates leave the file item as it is
                    override fun onBind(
                        holder: ItemVHSendFile,
                        position: Int,
                        item: Message?,
                        payloads: List<Any>
                    ) {
                    }
                }
            ).addItemType(
                TYPE_RECEIVE_FILE,
                object : OnMultiItemAdapterListener<Message, ItemVHReceiveFile> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVHReceiveFile {
                        val viewBinding = ItemChatFileReceiveBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemVHReceiveFile(viewBinding)
                    }

                    override fun onBind(holder: ItemVHReceiveFile, position: Int, item: Message?) {
                        if (item == null) return
                        holder.viewBinding.chatItemTimeTv.text =
                            item.senderName + item.createAt
                        // Same parsing, labels and download tap as the sent file row. The avatar
                        // below uses the same senderAvatar-then-login-user fallback.
                        val ext: MessageExt? = Gson().fromJson(item.ext, MessageExt::class.java)
                        ext?.let {
                            holder.viewBinding.chatItemLayoutContent.setOnClickListener {
                                FileDownloadActivity.start(this@ChatAdapter.context, ext.fileName,PictureFileUtil.byte2FitMemorySize(ext.fileSize),item.content)
                            }
                            holder.viewBinding.chatFileNameTv.text = ext.fileName
                            holder.viewBinding.chatFileSizeTv.text = PictureFileUtil.byte2FitMemorySize(ext.fileSize)
                        }
                        if (!TextUtils.isEmpty(item.senderAvatar)) {
                            holder.viewBinding.chatItemHeader.load(item.senderAvatar)
                        } else if (userBean != null) {
                            holder.viewBinding.chatItemHeader.load(userBean!!.avatar)
                        }
                    }
                }
            ).addItemType(
                TYPE_SIMULATED_UPLOAD,
                object : OnMultiItemAdapterListener<Message, ItemVHSimulatedUpload> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVHSimulatedUpload {
                        val viewBinding = ItemChatSimulatedUploadViewBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemVHSimulatedUpload(viewBinding)
                    }

                    override fun onBind(holder: ItemVHSimulatedUpload, position: Int, item: Message?) {
                        if (item == null) return
                        // The upload row's avatar and time label are set on every bind, before the
                        // cached view is checked.
                        if (!TextUtils.isEmpty(item.senderAvatar)) {
                            holder.viewBinding.chatItemHeader.load(item.senderAvatar)
                        } else if (userBean != null) {
                            holder.viewBinding.chatItemHeader.load(userBean!!.avatar)
                        }
                        holder.viewBinding.chatItemTimeTv.text =
                            item.senderName + item.createAt
                        // A message's first bind builds its uploading view, which uploads and
                        // sends; a later bind (the row scrolled back, a recycled holder) shows that
                        // same view again. msgType picks which one; any other adds nothing.
                        holder.viewBinding.container.removeAllViews()
                        // The map is a HashMap, so lookup follows Message's equals and hashCode.
                        // No code in the adapter removes entries, so a message keeps the same
                        // uploading view for as long as the adapter lives.
                        uploadingViews[item]?.let { view ->
                            (view.parent as? ViewGroup)?.removeView(view)
                            holder.viewBinding.container.addView(view)
                            // Returns from onBind itself, skipping the creation branch below, so
                            // no second uploading view is built for the same message.
                            return
                        }
                        // msgType names the media being uploaded. Each branch builds the matching
                        // view, hands it the message, adds it to the container and caches it. An
                        // unmatched msgType leaves the container empty and caches nothing, so the
                        // next bind of that message runs this choice again.
                        when (item.msgType) {
                            "VIDEO" -> {
                                val videoUploadingView =
                                    ChatVideoUploadingView(this@ChatAdapter.context)
                                videoUploadingView.setVideoData(item)
                                holder.viewBinding.container.addView(videoUploadingView)
                                uploadingViews[item] = videoUploadingView
                            }
                            "IMAGE" -> {
                                val pictureUploadingView =
                                    ChatPictureUploadingView(this@ChatAdapter.context)
                                pictureUploadingView.setPictureData(item)
                                holder.viewBinding.container.addView(pictureUploadingView)
                                uploadingViews[item] = pictureUploadingView
                            }
                            "AUDIO" -> {
                                val audioUploadingView =
                                    ChatAudioUploadingView(this@ChatAdapter.context)
                                audioUploadingView.setAudioData(item)
                                holder.viewBinding.container.addView(audioUploadingView)
                                uploadingViews[item] = audioUploadingView
                            }
                            "FILE" -> {
                                val fileUploadingView =
                                    ChatFileUploadingView(this@ChatAdapter.context)
                                fileUploadingView.setFileData(item)
                                holder.viewBinding.container.addView(fileUploadingView)
                                uploadingViews[item] = fileUploadingView
                            }
                        }
                    }
                }
            ).addItemType(
                TYPE_LEAVE_MSG,
                object : OnMultiItemAdapterListener<Message, ItemVHLeaveMessage> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVHLeaveMessage {
                        val viewBinding = ItemLeaveMsgDetailFromLayoutBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemVHLeaveMessage(viewBinding)
                    }

                    override fun onBind(holder: ItemVHLeaveMessage, position: Int, item: Message?) {
                        if (item == null) return
                        holder.viewBinding.run {
                            // Every field is looked up from the message by key through
                            // getLeaveContent. An empty text result is shown as --, so a message
                            // with no phone_no shows -- in the phone line.
                            ivMessageType.load(item.getLeaveContent("img_url"))
                            tvFromName.text = item.getLeaveContent("name").ifEmpty {
                                "--"
                            }
                            tvFromPhone.text = item.getLeaveContent("phone_no").ifEmpty {
                                "--"
                            }
                            tvFromEmail.text = item.getLeaveContent("email").ifEmpty {
                                "--"
                            }
                            tvFromMsgContent.text = item.getLeaveContent("content").ifEmpty {
                                "--"
                            }
                            // createAt must match yy-MM-dd HH:mm:ss, with a two-digit year, or
                            // parse throws ParseException and the bind fails. Both formatters use
                            // the device's default locale and time zone.
                            val newDateFormat = SimpleDateFormat("yy-MM-dd HH:mm:ss")
                            val timeDateFormat = SimpleDateFormat("HH:mm:ss")
                            val date = newDateFormat.parse(item.createAt)
                            // isToday compares against the device's current day. The 0 fallback is
                            // the epoch instant, which is never today.
                            val today = DateUtils.isToday(date?.time?:0)
                            // A message from today shows only its HH:mm:ss part, taken by parsing
                            // createAt again. Older messages show createAt unchanged. Example: one
                            // sent today at 09:30:05 shows 09:30:05.
                            tvLeaveMsgTime.text =
                                if (today) {
                                    timeDateFormat.format(newDateFormat.parse(item.createAt))
                                } else {
                                    item.createAt
                                }

                        }
                    }

                }
            ).onItemViewType { position, list ->
                val item = list[position]
                // isSend is called once per row with the current userBean, and every
                // direction-dependent branch below uses that single answer.
                val send = item.isSend(userBean)
                // contentType chooses the row family and the sender chooses the side. Matches are
                // exact and case-sensitive, and a null contentType reaches else because the
                // literal is on the left. Example: IMAGE with send true gives TYPE_SEND_IMAGE, 3,
                // and RICH_TEXT from the other party gives TYPE_RECEIVE_TEXT, 2.
                when {
                    "TEXT" == item.contentType || "RICH_TEXT" == item.contentType -> {
                        // system_staff is checked only inside the text branch. A system_staff
                        // message with any other contentType gets that type's normal row.
                        if ("system_staff" == item.msgType) {
                            TYPE_SYSTEM_STAFF//人工系统提示
                        } else {
                            if (send) {
                                TYPE_SEND_TEXT
                            } else {
                                TYPE_RECEIVE_TEXT
                            }
                        }
                    }
                    "IMAGE" == item.contentType -> {
                        if (send) {
                            TYPE_SEND_IMAGE
                        } else {
                            TYPE_RECEIVE_IMAGE
                        }
                    }
                    "VIDEO" == item.contentType -> {
                        if (send) {
                            TYPE_SEND_VIDEO
                        } else {
                            TYPE_RECEIVE_VIDEO
                        }
                    }
                    "AUDIO" == item.contentType -> {
                        if (send) {
                            TYPE_SEND_AUDIO
                        } else {
                            TYPE_RECEIVE_AUDIO
                        }
                    }
                    "TYPE_SIMULATED_UPLOAD" == item.contentType -> {
                        // Upload rows ignore direction entirely, and send is not consulted.
                        TYPE_SIMULATED_UPLOAD
                    }
                    "LEAVE_MSG" == item.contentType -> {
                        // A sent leave message is drawn as sent text, so its content is rendered
                        // through Html.fromHtml rather than by getLeaveContent fields.
                        if (send) {
                            TYPE_SEND_TEXT
                        } else {
                            TYPE_LEAVE_MSG
                        }

                    }
                    "FILE" == item.contentType -> {
                        if (send) {
                            TYPE_SEND_FILE
                        } else {
                            TYPE_RECEIVE_FILE
                        }
                    }
                    else -> {
                        // Any contentType not listed above, including null, lands on the fallback
                        // row, which only logs the message.
                        TYPE_DEFAULT
                    }
                }
            }
    }


    /**
     * Passes every bind, together with its payloads, straight to the base adapter. Nothing
     * type-specific happens here.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Message?,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, item, payloads)
    }

    /**
     * Each holder below just keeps its generated binding so that onBind can reach the row's views.
     * The binding's root becomes the RecyclerView row.
     */
    class ItemVHDefault(val viewBinding: ItemChatTimeLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holds the received leave-message card, which is filled field by field from getLeaveContent.
     */
    class ItemVHLeaveMessage(val viewBinding: ItemLeaveMsgDetailFromLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVHSystemTextMessage(val viewBinding: ItemChatSystemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVHSendText(val viewBinding: ItemChatTextSendBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVHReceiveText(val viewBinding: ItemChatTextReceiveBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVHSendImage(val viewBinding: ItemChatImageSendBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVHReceiveImage(val viewBinding: ItemChatImageReceiveBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The video, audio and file holders expose their binding as var, but nothing in the adapter
     * reassigns it after construction.
     */
    class ItemVHReceiveVideo(var viewBinding: ItemChatVideoReceiveBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVHSendVideo(var viewBinding: ItemChatVideoSendBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVHSendAudio(var viewBinding: ItemChatAudioSendBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVHReceiveAudio(var viewBinding: ItemChatAudioReceiveBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVHSendFile(var viewBinding: ItemChatFileSendBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVHReceiveFile(var viewBinding: ItemChatFileReceiveBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Its container is emptied on every bind and then given the message's cached or newly built
     * uploading view.
     */
    class ItemVHSimulatedUpload(val viewBinding: ItemChatSimulatedUploadViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
