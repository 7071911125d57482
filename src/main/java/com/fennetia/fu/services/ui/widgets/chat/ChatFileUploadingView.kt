/*
 * Builds a chat row for an outgoing file. Construction shows a progress indicator, and setFileData
 * shows the local file's name and size, starts its upload and makes the row open the local file on
 * tap. When the upload ends the indicator is hidden either way. On success, a non-empty returned
 * path replaces the message content, and a fresh MessageExt holding size, type and name replaces
 * item.ext. The message is then pushed over the socket as a two-element JSON array.
 */
package com.fennetia.fu.services.ui.widgets.chat

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.fennetia.fu.services.databinding.ItemChatFileUploadingBinding
import com.fennetia.fu.services.http.base.launchWithoutLoading
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.ui.base.IUiView
import com.fennetia.fu.services.ui.chat.bean.Message
import com.fennetia.fu.services.ui.chat.bean.MessageExt
import com.fennetia.fu.services.ui.chat.bean.SendMessageBody
import com.fennetia.fu.services.ui.chat.util.DownloadGO
import com.fennetia.fu.services.ui.chat.util.PictureFileUtil
import com.fennetia.fu.services.utils.OSSUpload
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatFileUploadingView(context: Context) : RelativeLayout(context), IUiView {

    lateinit var binding: ItemChatFileUploadingBinding
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Initialises the uploader before setFileData can request, then inflates into this layout and
     * shows the indicator from the start.
     */
    init {
        OSSUpload.getUpload().init(getContext(), null)
        binding = ItemChatFileUploadingBinding.inflate(LayoutInflater.from(context), this, true)
        showFileLoading()
    }


    fun setFileData(item: Message) {
        val date = Date()
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val dateTime = format.format(date)

        // Size and name both come from the local path in item.content. They are read before the
        // upload, so the ext sent later carries this same fileLength.
        val fileLength = PictureFileUtil.getFileLength(item.content)
        val path = item.content
        binding.chatFileSizeTv.text = PictureFileUtil.byte2FitMemorySize(fileLength)
        val file = File(path)
        binding.chatFileNameTv.text = file.name

        // Each call to setFileData starts its own upload, and its progress callbacks are ignored.
        OSSUpload.getUpload().request(dateTime, item.content, object : OSSUpload.OnOSSUploadCallback {
            override fun onFailure() {
                //取消进度条并提示
                launchWithoutLoading {
                    binding.chatItemProgress.visibility = GONE
                    Toaster.show("上传失败")
                }
            }

            override fun onProgress(currentSize: Long, totalSize: Long, pct: Int) {}

            override fun onSuccess(filePath: String) {
                Logger.d("文件上传完成，fileUrl:: $filePath")
                //取消进度条
                launchWithoutLoading {
                    binding.chatItemProgress.visibility = GONE
                }

                if (!TextUtils.isEmpty(filePath)) {
                    // The cast requires item to be a SendMessageBody; otherwise it throws
                    // ClassCastException. Any ext the message already had is replaced, not merged.
                    val body = (item as SendMessageBody)
                    body.msgContent = filePath
                    val ext = MessageExt()
                    ext.fileSize = fileLength
                    // fileType keeps the dot, e.g. "/x/report.pdf" gives ".pdf"; with no dot in the
                    // file name, or a dot only at its index 0, fileType stays unset.
                    val lastIndexOf = file.name.lastIndexOf(".")
                    if (lastIndexOf > 0) {
                        ext.fileType = file.name.substring(lastIndexOf)
                    }
                    ext.fileName = file.name

                    body.ext = Gson().toJson(ext)
                    // The body is serialised first and nested as a string, giving
                    // ["pushMsgEvent","{...}"] on the socket.
                    val frame = arrayOf("pushMsgEvent", Gson().toJson(body))
                    JWebSocketControl.instance.sendMsg(Gson().toJson(frame))
                }
            }
        })

        // A new DownloadGO is made on each tap, and it opens the local file at item.content, not
        // the uploaded path.
        binding.rlFile.setOnClickListener {
            val downloadGO = DownloadGO()
            downloadGO.openFile(item.content, context)
        }
    }

    private fun showFileLoading() {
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
