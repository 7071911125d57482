package com.fennetia.fu.services.ui.chat.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest

object ImageGetterUtils {

    /**
     * Html.ImageGetter for the <img> tags of a chat message. Each image starts as an empty
     * placeholder; once Coil has loaded it, it is scaled by imageScale (and to the TextView's
     * width at most) and the TextView's text is set again so it is laid out.
     */
    class MyImageGetter(private val context: Context, private val textView: TextView) : Html.ImageGetter {

        private var imageScale = 1.0

        fun setImageScale(scale: Double) {
            imageScale = scale
        }

        override fun getDrawable(source: String?): Drawable {
            val holder = LevelListDrawable()
            holder.addLevel(0, 0, ColorDrawable(0))
            holder.setBounds(0, 0, 0, 0)
            if (source.isNullOrEmpty()) return holder
            val request = ImageRequest.Builder(context)
                .data(source)
                .target(onSuccess = { image ->
                    var w = (image.intrinsicWidth * imageScale).toInt()
                    var h = (image.intrinsicHeight * imageScale).toInt()
                    val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
                    if (maxWidth in 1 until w) {
                        h = h * maxWidth / w
                        w = maxWidth
                    }
                    holder.addLevel(1, 1, image)
                    holder.setLevel(1)
                    image.setBounds(0, 0, w, h)
                    holder.setBounds(0, 0, w, h)
                    textView.text = textView.text
                })
                .build()
            context.imageLoader.enqueue(request)
            return holder
        }
    }
}
