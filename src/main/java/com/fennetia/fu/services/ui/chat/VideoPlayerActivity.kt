/*
 * Plays a single video on GSYVideoPlayer's detail base class. onCreate reads the url from the
 * intent, hides the title and wires the back button to finish. It then applies the option builder
 * and starts playback at once.
 */
package com.fennetia.fu.services.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.fennetia.fu.services.R
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class VideoPlayerActivity : GSYBaseActivityDetail<StandardGSYVideoPlayer?>() {

    private var detailPlayer: StandardGSYVideoPlayer? = null

    /**
     * Replaced in onCreate by the videoUrl extra, which must be present because the read uses !!.
     */
    private var videoUrl: String =
        "https://video-cdn.example/20230904/f77e1552-94cc-4172-b5b1-da24cc8f5091.mp4"

    companion object {
        fun start(activity: Context?, videoUrl: String?, coverUrl: String?) {
            val intent = Intent(activity, VideoPlayerActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("coverUrl", coverUrl)
            activity?.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        ImmersionBar.with(this)
            .statusBarColorInt(Color.BLACK)
            .fitsSystemWindows(true)
            .init()
        videoUrl = intent.getStringExtra("videoUrl")!!
        detailPlayer = findViewById<View>(R.id.detail_player) as StandardGSYVideoPlayer
        detailPlayer!!.titleTextView.visibility = View.GONE
        detailPlayer!!.backButton.visibility = View.VISIBLE
        detailPlayer!!.backButton.setOnClickListener {
            finish()
        }

        // Must come after the url assignment and the player lookup, since it applies
        // getGSYVideoOptionBuilder's settings to the player returned by getGSYVideoPlayer.
        initVideoBuilderMode()
        detailPlayer!!.startPlayLogic()

    }

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer? {
        return detailPlayer
    }

    /**
     * Builds the playback options: an empty ImageView as thumbnail, caching while playing, a blank
     * title, touch gestures on, no automatic rotation and a locked full screen.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val imageView = ImageView(this)
        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(videoUrl)
            .setCacheWithPlay(true)
            .setVideoTitle(" ")
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
    }

    /**
     * With an empty body, the full-screen action does nothing in this activity.
     */
    override fun clickForFullScreen() {
    }


    /**
     * 是否启动旋转横屏，true表示启动
     */
    override fun getDetailOrientationRotateAuto(): Boolean {
        // Matches setRotateViewAuto(false) in the builder, so the screen orientation does not
        // follow the device.
        return false
    }
}
