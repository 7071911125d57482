/*
 * Shows a file's name and size from intent extras and lets the user download it through
 * DownloadGO. Progress arrives as DownloadFileEvent on the main thread. Events for this file's url
 * swap the button for a progress bar, and a successful one brings the button back so it opens the
 * local copy.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennetia.fu.services.databinding.ActivityFileDownloadBinding
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.chat.bean.DownloadFileEvent
import com.fennetia.fu.services.ui.chat.util.DownloadGO
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FileDownloadActivity : BaseBindingActivity<ActivityFileDownloadBinding>() {

    /**
     * Set from the fileUrl extra in initView; incoming events are matched against it.
     */
    var url : String? =null

    companion object {
        fun start(context: Context?, fileName: String?, fileSize: String?, fileUrl: String?) {
            val intent = Intent(context, FileDownloadActivity::class.java)
            intent.putExtra("fileName", fileName)
            intent.putExtra("fileSize", fileSize)
            intent.putExtra("fileUrl", fileUrl)
            context?.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.titleView.setTitle(intent.getStringExtra("fileName"))
        binding.fileNameTv.text = intent.getStringExtra("fileName")
        binding.fileSizeTv.text = intent.getStringExtra("fileSize")
        url = intent.getStringExtra("fileUrl")

        binding.downloadBtn.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        binding.downloadBtn.setOnClickListener {
            url?.let { it1 ->
                DownloadGO().getPermission(it1,this)
            }
        }
    }
    /**
     * Opts this activity into event registration, which updateProgress depends on to receive
     * anything.
     */
    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Because the subscription is sticky, the last posted DownloadFileEvent is delivered on
     * registration, so reopening the screen can show a download already under way.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun updateProgress(fileEvent: DownloadFileEvent){
        if(url!=null && url!! == fileEvent.fileUrl){
            Logger.d("===updateProgress:${fileEvent.progress}")
            binding.downloadBtn.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
            binding.progress.progress = fileEvent.progress
            // On success the button is relabeled and its click handler replaced, so it opens
            // fileEvent.localUrl instead of downloading again; the progress bar stays visible.
            if(fileEvent.downloadSuccess){
                binding.downloadBtn.visibility = View.VISIBLE
                binding.downloadBtn.text = "点击打开"
                binding.downloadBtn.setOnClickListener {
                    fileEvent.localUrl?.let { it1 ->
                        DownloadGO().openFile(it1,this)
                    }
                }
            }
        }
    }
}
