/*
 * Plays one voice clip at a time through a single reused MediaPlayer. The AnimationDrawable
 * registered by startDrawable is stopped when playback ends, fails or is reset. reset stops both
 * the clip and the animation but keeps the player, while release discards the player so the next
 * playSound builds a new one.
 */
package com.fennetia.fu.services.utils

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

/**
 * 语音消息播放：全局一个 MediaPlayer，同一时间只播一条。
 * path may be a local file path or an http(s) url; preparing is asynchronous.
 */
object MediaManager {

    private var player: MediaPlayer? = null
    private var animation: AnimationDrawable? = null

    // 开始播放动画，记下它以便 reset 时停止
    fun startDrawable(drawable: AnimationDrawable) {
        animation?.stop()
        animation = drawable
        drawable.start()
    }

    fun playSound(context: Context, path: String?, onCompletion: MediaPlayer.OnCompletionListener) {
        if (path.isNullOrEmpty()) return
        // An existing player is reset to the idle state, which setDataSource requires; this also
        // stops any clip still playing.
        val mp = player?.apply { reset() } ?: MediaPlayer().also { player = it }
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            mp.setDataSource(context, Uri.parse(path))
            mp.setOnPreparedListener { it.start() }
            mp.setOnCompletionListener {
                animation?.stop()
                animation = null
                onCompletion.onCompletion(it)
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener, and the caller's onCompletion does not run.
            mp.setOnErrorListener { p, _, _ ->
                p.reset()
                animation?.stop()
                animation = null
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            mp.reset()
        }
    }

    // 停止当前播放与动画，播放器留作下次使用
    fun reset() {
        animation?.stop()
        animation = null
        player?.reset()
    }

    fun release() {
        player?.release()
        player = null
    }
}
