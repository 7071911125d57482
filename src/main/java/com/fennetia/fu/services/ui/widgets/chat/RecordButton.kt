/*
 * Records a voice clip while the button is held. ACTION_DOWN checks the permission, starts a
 * MediaRecorder, shows the reused dialog and posts volumeTask, which repaints the volume image
 * every 100 ms and enforces the time limit. Moving the finger toggles canceled. Lifting the
 * finger, ACTION_CANCEL, the limit and detaching all end in finishRecord. A non-null recorder
 * marks a recording in progress; finishRecord clears it first, so only the first of these ends a
 * recording.
 */
package com.fennetia.fu.services.ui.widgets.chat

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.DialogRecordBinding
import java.io.File
import kotlin.math.log10

/**
 * 按住说话按钮：按下开始录音（AAC，存于缓存目录），上滑取消，松开结束并回调录音文件与秒数。
 * Without the RECORD_AUDIO permission a press only asks for it.
 */
class RecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    /**
     * time is in whole seconds. audioPath is the .m4a file in the cache directory.
     */
    interface OnFinishedRecordListener {
        fun onFinishedRecord(audioPath: String?, time: Int)
    }

    private var listener: OnFinishedRecordListener? = null
    private var recorder: MediaRecorder? = null
    private var audioFile: File? = null
    private var startTime = 0L
    private var canceled = false
    private var dialog: Dialog? = null
    private var dialogBinding: DialogRecordBinding? = null
    private val idleText: CharSequence
    /**
     * This is 50 dp. event.y is relative to the button, so the finger must rise this far above the
     * button's top edge to cancel.
     */
    private val cancelDistance = 50 * resources.displayMetrics.density

    private val volumeImages = intArrayOf(
        R.drawable.ic_volume_0, R.drawable.ic_volume_1, R.drawable.ic_volume_2,
        R.drawable.ic_volume_3, R.drawable.ic_volume_4, R.drawable.ic_volume_5,
        R.drawable.ic_volume_6, R.drawable.ic_volume_7, R.drawable.ic_volume_8
    )

    // 每 100ms 按音量刷新图标；满 60 秒自动结束
    private val volumeTask = object : Runnable {
        override fun run() {
            val r = recorder ?: return
            if (SystemClock.elapsedRealtime() - startTime >= MAX_DURATION) {
                finishRecord(false)
                return
            }
            if (!canceled) {
                val amplitude = r.maxAmplitude
                // Example: amplitude 1000 gives 60 dB and (60 - 30) / 7 = 4.28, so ic_volume_4 is
                // shown. Anything up to about 30 dB shows image 0, and amplitude 32767 (about 90
                // dB) gives 8. While canceled, the cancel icon is left in place.
                val db = if (amplitude > 1) 20 * log10(amplitude.toDouble()) else 0.0
                dialogBinding?.rcAudioStateImage?.setImageResource(volumeImages[((db - 30) / 7).toInt().coerceIn(0, 8)])
            }
            postDelayed(this, 100)
        }
    }

    init {
        // Default label when the layout sets none. idleText keeps it so it can be restored after
        // each recording.
        if (text.isNullOrEmpty()) setText(R.string.str_hold_to_speak)
        idleText = text
    }

    fun setOnFinishedRecordListener(listener: OnFinishedRecordListener?) {
        this.listener = listener
    }

    fun setOnFinishedRecordListener(onFinished: (audioPath: String, time: Int) -> Unit) {
        listener = object : OnFinishedRecordListener {
            override fun onFinishedRecord(audioPath: String?, time: Int) {
                if (audioPath != null) onFinished(audioPath, time)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Without permission, the press only requests it. Later MOVE and UP events find
            // recorder null and do nothing.
            MotionEvent.ACTION_DOWN -> if (checkPermission()) startRecord()
            MotionEvent.ACTION_MOVE -> if (recorder != null) setCanceled(event.y < -cancelDistance)
            MotionEvent.ACTION_UP -> finishRecord(false)
            MotionEvent.ACTION_CANCEL -> finishRecord(true)
        }
        // Always consumes the event, so the button receives the rest of the gesture.
        return true
    }

    private fun checkPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        var c = context
        // Unwraps ContextWrapper layers to reach the Activity. If none is found, no request is
        // made.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        if (c is Activity) {
            ActivityCompat.requestPermissions(c, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
        }
        return false
    }

    private fun startRecord() {
        val file = File(context.cacheDir, "voice_${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val r = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        // MediaRecorder needs these calls in this order. Any failure releases it and deletes the
        // file, leaving recorder null so no recording state exists.
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            file.delete()
            return
        }
        recorder = r
        audioFile = file
        startTime = SystemClock.elapsedRealtime()
        canceled = false
        text = "松开 结束"
        showDialog()
        post(volumeTask)
    }

    private fun showDialog() {
        // The binding and dialog are built on the first recording and reused after that.
        val b = dialogBinding ?: DialogRecordBinding.inflate(LayoutInflater.from(context)).also { dialogBinding = it }
        val d = dialog ?: Dialog(context, R.style.like_toast_dialog_style).also {
            it.setContentView(b.root)
            dialog = it
        }
        b.rcAudioStateImage.setImageResource(volumeImages[0])
        b.rcAudioStateText.text = "手指上滑，取消发送"
        d.show()
    }

    private fun setCanceled(cancel: Boolean) {
        // Repeated MOVE events with the same state are ignored. Returning to not canceled keeps
        // the cancel icon until the next volume tick replaces it.
        if (cancel == canceled) return
        canceled = cancel
        val b = dialogBinding ?: return
        if (cancel) {
            b.rcAudioStateImage.setImageResource(R.mipmap.ic_volume_cancel)
            b.rcAudioStateText.text = "松开手指，取消发送"
        } else {
            b.rcAudioStateText.text = "手指上滑，取消发送"
        }
    }

    private fun finishRecord(cancel: Boolean) {
        val r = recorder ?: return
        recorder = null
        removeCallbacks(volumeTask)
        text = idleText
        val elapsed = SystemClock.elapsedRealtime() - startTime
        // 录音过短时 stop 会抛异常
        val stopped = try {
            r.stop()
            true
        } catch (e: RuntimeException) {
            false
        }
        r.release()
        val file = audioFile
        audioFile = null
        // Cancel wins over length. Next, under 1000 ms or a failed stop counts as too short.
        // Otherwise the clip is sent with elapsed / 1000, so 2999 ms reports 2 seconds.
        when {
            cancel || canceled -> {
                file?.delete()
                dialog?.dismiss()
            }
            elapsed < 1000 || !stopped -> {
                file?.delete()
                dialogBinding?.rcAudioStateImage?.setImageResource(R.mipmap.ic_volume_wraning)
                dialogBinding?.rcAudioStateText?.text = "录音时间太短"
                // The warning stays for 1 s. It is not dismissed if a new recording has started by
                // then.
                postDelayed({ if (recorder == null) dialog?.dismiss() }, 1000)
            }
            else -> {
                dialog?.dismiss()
                listener?.onFinishedRecord(file?.absolutePath, (elapsed / 1000).toInt())
            }
        }
    }

    override fun onDetachedFromWindow() {
        // A recording still running when the view leaves the window is discarded. The extra
        // dismiss also closes a dialog still showing the too-short warning.
        finishRecord(true)
        dialog?.dismiss()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val REQUEST_RECORD_AUDIO = 0x52
        /**
         * Checked on each 100 ms tick, so the stop comes at the first tick at or past 60 s. That
         * clip is delivered as a normal one.
         */
        private const val MAX_DURATION = 60_000L
    }
}
