/*
 * Shows a chat bubble for a picture the user picked, uploads the file and, once the upload
 * succeeds, pushes the picture message over the web socket. setPictureData parses the message
 * content as LocalMedia JSON and shows the local file. A tap opens a full-screen viewer. It then
 * runs the upload with this view as the IUiView. On success it fills in the message body, sends
 * it, and reports the stored position to the listener, so setAdapterSocketSuccessListener has to
 * be called before the upload finishes for the callback to fire.
 */
package com.fennetia.fu.services.ui.widgets.chat

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.fennetia.fu.services.databinding.ItemChatPictureUploadViewBinding
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.ui.base.IUiView
import com.fennetia.fu.services.ui.chat.bean.Message
import com.fennetia.fu.services.ui.chat.bean.MessageExt
import com.fennetia.fu.services.ui.chat.bean.SendMessageBody
import com.fennetia.fu.services.ui.widgets.chat.listener.AdapterSocketSuccessListener
import com.fennetia.fu.services.vm.UserInfoViewModel
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import java.io.File
import net.mikaelzero.mojito.ext.mojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader
import android.widget.RelativeLayout

class ChatPictureUploadingView(context: Context) : RelativeLayout(context), IUiView {

    private val userInfoViewModel = UserInfoViewModel()
    lateinit var binding: ItemChatPictureUploadViewBinding
    private var mAdapterSocketSuccessListener: AdapterSocketSuccessListener? = null
    /**
     * Stays -1 until setAdapterSocketSuccessListener stores the adapter position that is passed
     * back on success.
     */
    private var position:Int = -1
    /**
     * Returned by getLifecycle, so the view has its own lifecycle for the upload helper.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        binding = ItemChatPictureUploadViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Hidden until setPictureData has a picture to show.
        binding.coverIv.visibility = View.GONE
    }

    fun setPictureData(item: Message) {
        binding.chatItemProgress.visibility = View.VISIBLE
        Logger.d("===,图片：${Gson().toJson(item)}")
        // item.content must hold a Gson-serialized LocalMedia, and realPath is the file on disk
        // that is displayed, previewed and uploaded.
        val localMedia = Gson().fromJson(item.content, LocalMedia::class.java)
        binding.coverIv.load(localMedia.realPath)
        binding.coverIv.visibility = View.VISIBLE
        binding.coverIv.load(
            localMedia.realPath,
            ImageLoader.Builder(context)
                .components {
                    // From Android P, ImageDecoder decodes animated images, and older versions
                    // fall back to Coil's GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
        )
        binding.coverIv.setOnClickListener {
            // With an empty path a tap does nothing.
            if (!TextUtils.isEmpty(localMedia.realPath)) {
                binding.coverIv.mojito(localMedia.realPath) {
                    setProgressLoader(object : InstanceLoader<IProgress> {
                        override fun providerInstance(): IProgress {
                            return DefaultPercentProgress()
                        }
                    })
                }
            }
        }
        this.launchWithLoadingAndCollect(
            {
                userInfoViewModel.fileUpload(File(localMedia.realPath))
            }
        ) {
            setOnSuccess {
                binding.chatItemProgress.visibility = View.GONE
                //发送图片消息
                binding.chatItemProgress.visibility = View.GONE
                // The frame is a JSON array whose first element is the event name and whose second
                // is the message body as a JSON string.
                val stringArray = arrayOf(
                    "pushMsgEvent",
                    Gson().toJson((item as SendMessageBody).apply {
                        ext = Gson().toJson(MessageExt().apply {
                            width = localMedia.width
                            height = localMedia.height
                        })
                        // it is the upload result, and its url becomes the content sent to the
                        // server in place of the local path.
                        msgContent = it!!.url
                    })
                )
                JWebSocketControl.instance.sendMsg(Gson().toJson(stringArray))
                mAdapterSocketSuccessListener?.success(position)
            }
        }
    }

    /**
     * Called by the adapter so a successful send can be reported back with this row's position.
     */
    fun setAdapterSocketSuccessListener(mListener: AdapterSocketSuccessListener, position : Int) {
        mAdapterSocketSuccessListener = mListener
        this.position = position
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    private fun sendImageMsg(url: String, width: Int, height: Int) {

    }
}
