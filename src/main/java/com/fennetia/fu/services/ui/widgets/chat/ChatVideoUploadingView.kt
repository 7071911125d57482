/*
 * Shows an outgoing chat video while the video and its cover frame upload, then pushes the
 * finished message over the web socket. setVideoData reads the message content as LocalMedia and
 * shows a cover taken from the local file. It then starts two uploads at once: the cover goes
 * through userInfoViewModel.fileUpload and the video through OSSUpload. Each success callback
 * stores its URL in a variable the two callbacks share, and whichever upload finishes second calls
 * sendVideoMsg. The adapter listener and position come from setAdapterSocketSuccessListener; if
 * that was never called, no listener is notified after sending.
 */
package com.fennetia.fu.services.ui.widgets.chat

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import coil.Coil
import coil.request.ImageRequest
import com.fennetia.fu.services.databinding.ItemChatVideoUploadViewBinding
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.http.base.launchWithoutLoading
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.ui.base.IUiView
import com.fennetia.fu.services.ui.chat.VideoPlayerActivity
import com.fennetia.fu.services.ui.chat.bean.Message
import com.fennetia.fu.services.ui.chat.bean.MessageExt
import com.fennetia.fu.services.ui.chat.bean.SendMessageBody
import com.fennetia.fu.services.ui.chat.util.PictureFileUtil
import com.fennetia.fu.services.ui.widgets.chat.listener.AdapterSocketSuccessListener
import com.fennetia.fu.services.utils.OSSUpload
import com.fennetia.fu.services.vm.UserInfoViewModel
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatVideoUploadingView(context: Context) : RelativeLayout(context), IUiView {


    internal lateinit var binding: ItemChatVideoUploadViewBinding
    private var mAdapterSocketSuccessListener: AdapterSocketSuccessListener? = null
    /**
     * Created directly rather than through a ViewModelProvider, so it lives exactly as long as
     * this view object.
     */
    private val userInfoViewModel = UserInfoViewModel()
    /**
     * Returned from getLifecycle; nothing in this class moves it to another state.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun dismissLoading() {
    }

    override fun showLoading() {

    }

    /**
     * Cover and play button stay hidden behind the mask and progress bar until the message is
     * sent; a failed video upload stops the progress bar.
     */
    fun showVideoLoading() {
        binding.coverIv.visibility = View.GONE
        binding.ivPlay.visibility = View.GONE
        binding.maskingIv.visibility = View.VISIBLE
        binding.chatItemProgress.visibility = View.VISIBLE
    }

    fun showLoadingSuccess() {
        // Goes through launchWithoutLoading because sendVideoMsg, which calls this, can be reached
        // from the OSS upload callback as well as from the cover upload's success block.
        launchWithoutLoading {
            binding.coverIv.visibility = View.VISIBLE
            binding.ivPlay.visibility = View.VISIBLE
            binding.maskingIv.visibility = View.GONE
            binding.chatItemProgress.visibility = View.GONE
        }
    }

    init {
        // The uploader is initialised here so it is ready before setVideoData issues its request.
        OSSUpload.getUpload().init(context, null)
        binding = ItemChatVideoUploadViewBinding.inflate(LayoutInflater.from(context), this, true)
        // A new view starts in the loading state, with the cover hidden until setVideoData shows
        // it.
        showVideoLoading()
    }


    /**
     * Stays -1 until setAdapterSocketSuccessListener sets it, and is handed back unchanged to the
     * listener after sending.
     */
    private var position: Int = -1
    fun setVideoData(item: Message) {
        // item.content must be LocalMedia JSON; its realPath is used for playback, cover
        // extraction and the video upload.
        val localMedia = Gson().fromJson(item.content, LocalMedia::class.java)
        binding.coverIv.setOnClickListener {
            VideoPlayerActivity.start(context, localMedia.realPath, null)
        }
        //本地播放封面地址
        val coverUrl = PictureFileUtil.getBitmapForFile(localMedia.realPath)
        val coverIv = binding.coverIv
        // Element 1 of the returned array is both displayed here and uploaded below as the cover
        // file.
        Coil.imageLoader(coverIv.context).enqueue(
            ImageRequest.Builder(coverIv.context).data(coverUrl[1]).target(coverIv).build()
        )

        binding.coverIv.visibility = View.VISIBLE
        // Today's date in yyyyMMdd form is passed as the first argument of the OSS request.
        val str = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
        // Both start null and each upload fills one, so sendVideoMsg runs only once both URLs are
        // non-empty.
        var coverUrlTemp: String? = null
        var urlTemp: String? = null
        // The message is sent once both the cover and the video upload have finished
        launchWithLoadingAndCollect({
            userInfoViewModel.fileUpload(File(coverUrl[1]))
        }) {
            // Only success is handled for the cover upload; it!! throws if the result is null.
            onSuccess = {
                Logger.d("封面:${it!!.url}")
                coverUrlTemp = it.url
                binding.maskingIv.visibility = View.GONE
                if (!TextUtils.isEmpty(coverUrlTemp) && !TextUtils.isEmpty(urlTemp)) {
                    sendVideoMsg(item, coverUrlTemp!!, urlTemp!!)
                }
            }
        }

        OSSUpload.getUpload().request(str, localMedia.realPath, object : OSSUpload.OnOSSUploadCallback {
            override fun onSuccess(fileUrl: String) {
                urlTemp = fileUrl
                if (!TextUtils.isEmpty(coverUrlTemp) && !TextUtils.isEmpty(urlTemp)) {
                    sendVideoMsg(item, coverUrlTemp!!, urlTemp!!)
                }
                Logger.d( "视频上传完成，fileUrl:: $fileUrl")
            }

            // Progress is ignored, so the progress bar does not reflect how much has been
            // uploaded.
            override fun onProgress(currentSize: Long, totalSize: Long, ratio: Int) {
            }

            override fun onFailure() {
                // The message is not sent: the progress bar stops and the failure is shown
                launchWithoutLoading {
                    binding.chatItemProgress.visibility = View.GONE
                    Toaster.show("上传失败")
                }
            }

        })
    }

    fun setAdapterSocketSuccessListener(
        mListener: AdapterSocketSuccessListener,
        position: Int
    ) {
        mAdapterSocketSuccessListener = mListener
        this.position = position
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    private fun sendVideoMsg(item: Message, coverUrlTemp: String, urlTemp: String) {
        Logger.d("上传视频,coverUrl:：$coverUrlTemp,videoUrl:$urlTemp")
        // Content is parsed again because this method receives only the Message and needs the
        // video's width, height and duration.
        val localMedia = Gson().fromJson(item.content, LocalMedia::class.java)
        showLoadingSuccess()
        // Throws ClassCastException if the Message is not a SendMessageBody.
        val body = item as SendMessageBody
        // The event name and the message JSON form a two-element array that is serialised again,
        // so the socket gets a JSON array whose second element is itself a JSON string.
        val frame = arrayOf("pushMsgEvent", Gson().toJson(
            body.apply {
                // ext holds a nested JSON string rather than an object.
                ext = Gson().toJson(
                    MessageExt().apply {
                        width = localMedia.width
                        height = localMedia.height
                        // Integer division drops the remainder, for example 12500 becomes 12.
                        duration = (localMedia.duration / 1000).toInt()
                    }
                )
                coverUrl = coverUrlTemp
                msgContent = urlTemp
            }
        ))

        JWebSocketControl.instance.sendMsg(Gson().toJson(frame))
        // The listener is called as soon as sendMsg returns, without waiting for any reply from
        // the socket.
        mAdapterSocketSuccessListener?.success(position)
    }


}
