/*
 * Implements PictureSelector's ImageEngine with Coil's ImageView.load extension. Album covers and
 * grid cells are requested at 200 by 200, and pause and resume do nothing.
 */
package com.fennetia.fu.services.utils.picture

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector 图片加载引擎（Coil）
 */
class CoilEngine : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // The maximum width and height are given to Coil as the size to load the image at.
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) { size(THUMB_SIZE) }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) { size(THUMB_SIZE) }
    }

    // Coil 没有暂停/恢复请求的接口
    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }

    companion object {
        private const val THUMB_SIZE = 200
    }
}
