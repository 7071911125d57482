/*
 * Builds a chat row for an outgoing audio message. Construction shows a progress indicator, and
 * setAudioData wires playback, fills in the duration and starts uploading the local file named by
 * item.content. Both upload outcomes hide the indicator inside launchWithoutLoading. Only a
 * success with a non-empty path also rewrites the message content to that path and pushes the
 * message over the socket. Each call to setAudioData starts a new upload.
 */
package com.fennetia.fu.services.ui.widgets.chat

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ItemChatAudioUploadingBinding
import com.fennetia.fu.services.http.base.launchWithoutLoading
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.ui.base.IUiView
import com.fennetia.fu.services.ui.chat.bean.Message
import com.fennetia.fu.services.ui.chat.bean.MessageExt
import com.fennetia.fu.services.ui.chat.bean.SendMessageBody
import com.fennetia.fu.services.utils.MediaManager
import com.fennetia.fu.services.utils.OSSUpload
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Chat row for an audio message being uploaded; the progress indicator shows until the upload
 * ends, and on success the message goes out over the socket.
 */
class ChatAudioUploadingView(context: Context) : RelativeLayout(context), IUiView {

    lateinit var binding: ItemChatAudioUploadingBinding
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * The uploader is initialised here, before setAudioData can make a request. Inflating with
     * attachToRoot set to true puts the row layout straight into this RelativeLayout.
     */
    init {
        //初始化阿里云上传
        OSSUpload.getUpload().init(getContext(), null)
        binding = ItemChatAudioUploadingBinding.inflate(LayoutInflater.from(context), this, true)
        showAudioLoading()
    }

    fun setAudioData(item: Message) {
        // Each tap resets MediaManager, loads a fresh animation-list background and starts it. The
        // completion callback swaps in a static icon and releases the player, so every tap begins
        // from a reset player.
        binding.rlAudio.setOnClickListener {
            //点击播放音频
            MediaManager.reset()
            binding.ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list)
            val background = binding.ivAudio.background
            val animationDrawable = background as AnimationDrawable
            animationDrawable.start()

            MediaManager.playSound(context, item.content) {
                //修改为静态的话音图标
                binding.ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3)
                //播放完成 回收播放器
                MediaManager.release()
            }
        }

        // Day string in yyyyMMdd form, handed to the uploader together with the local path.
        val date = Date()
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val dateTime = format.format(date)

        val ext = Gson().fromJson<MessageExt>(item.ext, MessageExt::class.java)
        // The duration comes from item.ext parsed as MessageExt; for example, a duration of 5
        // shows as "5 ''".
        binding.tvDuration.text = ext.duration.toString() + " \'\'"

        OSSUpload.getUpload().request(dateTime, item.content, object : OSSUpload.OnOSSUploadCallback {
            override fun onFailure() {
                //取消进度条并提示
                launchWithoutLoading {
                    binding.chatItemProgress.visibility = GONE
                    Toaster.show("上传失败")
                }
            }

            // Progress is ignored, so the indicator only switches from visible to gone.
            override fun onProgress(currentSize: Long, totalSize: Long, pct: Int) {
            }

            override fun onSuccess(filePath: String) {
                Logger.d("音频文件上传完成，fileUrl:: $filePath")
                //取消进度条
                launchWithoutLoading {
                    binding.chatItemProgress.visibility = GONE
                }

                //提交發消息
                if (!TextUtils.isEmpty(filePath)) {
                    val frame = arrayOfNulls<String>(2)
                    frame[0] = "pushMsgEvent"
                    (item as SendMessageBody).msgContent = filePath
                    frame[1] = Gson().toJson(item)
                    JWebSocketControl.instance.sendMsg(Gson().toJson(frame))
                }
            }
        })

    }

    private fun showAudioLoading() {
        // onSuccess and onFailure hide it.
        binding.chatItemProgress.visibility = VISIBLE
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

}
