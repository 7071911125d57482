/*
 * Implements PictureSelector's ImageEngine with Glide, shared as one lazily created instance
 * through createGlideEngine, since the constructor is private. Every method first checks canLoad,
 * so a finishing or destroyed Activity gets no request, while any other context passes. Thumbnails
 * are fixed at 200 by 200 and center-cropped.
 */
package com.fennetia.fu.services.utils.picture

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector 图片加载引擎（Glide），单例
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!canLoad(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!canLoad(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!canLoad(context)) return
        // asBitmap decodes a single still image, so an animated cover is shown without animation.
        Glide.with(context).asBitmap().load(url).override(THUMB_SIZE, THUMB_SIZE).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!canLoad(context)) return
        Glide.with(context).load(url).override(THUMB_SIZE, THUMB_SIZE).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        // Pausing and resuming act on the Glide request manager of this context, so only loads
        // started with it are affected.
        if (canLoad(context)) Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (canLoad(context)) Glide.with(context).resumeRequests()
    }

    // 页面已销毁时 Glide.with 会抛异常
    private fun canLoad(context: Context) =
        context !is Activity || !(context.isFinishing || context.isDestroyed)

    companion object {
        private const val THUMB_SIZE = 200
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}
