/*
 * Draws page dots itself. Attributes are read once in init, and setIndicatorCount and
 * setCurrentIndicator change count and current. onMeasure sizes the view from dotsWidth, and
 * onDraw places the row by gravity and colours the dot at current.
 */
package com.fennetia.fu.services.ui.widgets.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.fennetia.fu.services.R

/**
 * Row of dots under the emoji pages, the current page's dot in indicatorColorSelected.
 * gravity takes Gravity values (LEFT, RIGHT, else centred); indicatorWidth is the dot diameter,
 * also used as the gap. Nothing is drawn for a single page.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val color: Int
    private val selectedColor: Int
    private val dotSize: Float
    private val dotGravity: Int
    private var count = 0
    private var current = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)
        dotGravity = a.getInt(R.styleable.IndicatorView_gravity, Gravity.CENTER)
        color = a.getColor(R.styleable.IndicatorView_indicatorColor, ContextCompat.getColor(context, R.color.color_cccccc))
        selectedColor = a.getColor(R.styleable.IndicatorView_indicatorColorSelected, ContextCompat.getColor(context, R.color.color_686868))
        dotSize = a.getDimension(R.styleable.IndicatorView_indicatorWidth, 6 * resources.displayMetrics.density)
        a.recycle()
    }

    /**
     * Resets the selection to the first dot and requests layout, because the measured width
     * depends on count.
     */
    fun setIndicatorCount(count: Int) {
        this.count = count
        current = 0
        requestLayout()
        invalidate()
    }

    /**
     * A position outside 0 until count highlights no dot.
     */
    fun setCurrentIndicator(position: Int) {
        current = position
        invalidate()
    }

    /**
     * Counts count dots plus count - 1 gaps, each dotSize wide: 3 dots of 12px give 5 * 12 = 60px.
     * With one page or none it is 0, so the width is just the padding.
     */
    private fun dotsWidth() = if (count > 1) dotSize * (2 * count - 1) else 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (dotsWidth() + paddingLeft + paddingRight).toInt()
        val h = (dotSize * 2 + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (count <= 1) return
        // Masking keeps only the horizontal bits. LEFT or START count as left, RIGHT or END as
        // right, and CENTER_HORIZONTAL or no horizontal gravity as centred.
        val start = when (dotGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> paddingLeft.toFloat()
            Gravity.RIGHT -> width - paddingRight - dotsWidth()
            else -> (width - dotsWidth()) / 2
        }
        val radius = dotSize / 2
        for (i in 0 until count) {
            paint.color = if (i == current) selectedColor else color
            // Centres step by two dot sizes: with dotSize 12 and start 0 they fall at 6, 30 and
            // 54.
            canvas.drawCircle(start + radius + i * 2 * dotSize, height / 2f, radius, paint)
        }
    }
}
