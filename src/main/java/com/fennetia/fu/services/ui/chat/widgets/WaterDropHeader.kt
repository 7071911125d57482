/*
 * Implements a SmartRefreshLayout header from two children: a DropView that redraws whenever its
 * percent is set, and an indeterminate ProgressBar shown only while refreshing. onMoving feeds the
 * pull fraction to the drop, onStateChanged swaps drop and spinner, and onFinish hides the spinner
 * before the header closes.
 */
package com.fennetia.fu.services.ui.chat.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.fennetia.fu.services.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 下拉刷新头：下拉时水滴随拉动距离拉长，刷新中显示转圈。
 */
class WaterDropHeader(context: Context?) : SimpleComponent(context, null, 0), RefreshHeader {

    private val drop = DropView(context)
    private val progress = ProgressBar(context)

    init {
        val density = resources.displayMetrics.density
        val color = ContextCompat.getColor(getContext(), R.color.main_color)
        // With Translate, the header moves down together with the content.
        mSpinnerStyle = SpinnerStyle.Translate
        drop.paint.color = color
        // The drop gets a 24 by 56 dp area, centred horizontally 8 dp below the top; its shape is
        // worked out from these view sizes.
        addView(drop, LayoutParams((24 * density).toInt(), (56 * density).toInt()).apply {
            addRule(CENTER_HORIZONTAL)
            topMargin = (8 * density).toInt()
        })
        progress.indeterminateTintList = ColorStateList.valueOf(color)
        progress.visibility = GONE
        addView(progress, LayoutParams((24 * density).toInt(), (24 * density).toInt()).apply {
            addRule(CENTER_IN_PARENT)
        })
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Clamped because percent exceeds 1 when the header is pulled past its height; the drop
        // then stays fully stretched.
        drop.percent = percent.coerceIn(0f, 1f)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        val refreshing = newState == RefreshState.RefreshReleased || newState == RefreshState.Refreshing
        // INVISIBLE rather than GONE keeps the drop's laid-out size; it shows again on any other
        // state.
        drop.visibility = if (refreshing || newState == RefreshState.RefreshFinish) INVISIBLE else VISIBLE
        progress.visibility = if (refreshing) VISIBLE else GONE
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        progress.visibility = GONE
        // 收起前停留的毫秒数
        return 200
    }

    // 上圆固定，下圆随拉动下移并缩小，中间连成水滴
    private class DropView(context: Context?) : View(context) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()
        var percent = 0f
            set(value) {
                field = value
                invalidate()
            }

        override fun onDraw(canvas: Canvas) {
            val r = width / 2f
            val cx = r
            // At a width of 48 px and a height of 112 px, r is 24; at percent 1, bottomR is 9.6
            // and bottomY is 24 + (112 - 24 - 9.6) = 102.4, so the lower circle touches the bottom
            // edge.
            val bottomR = r * (1 - 0.6f * percent)
            val bottomY = r + (height - r - bottomR) * percent
            canvas.drawCircle(cx, r, r, paint)
            // At rest only the top circle is drawn.
            if (percent <= 0f) return
            canvas.drawCircle(cx, bottomY, bottomR, paint)
            path.reset()
            path.moveTo(cx - r, r)
            // Two quadratic curves run from the sides of the top circle to the sides of the lower
            // one to form the neck, and the line and close seal the shape over both circles.
            path.quadTo(cx - bottomR, (r + bottomY) / 2, cx - bottomR, bottomY)
            path.lineTo(cx + bottomR, bottomY)
            path.quadTo(cx + bottomR, (r + bottomY) / 2, cx + r, r)
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
