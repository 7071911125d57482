/*
 * Draws a scrolling row of tab titles for a ViewPager2. setViewPager builds one tab per title
 * inside tabsContainer and registers pageCallback. During a swipe, onPageScrolled stores the page
 * index and fraction, which scrollToTab and onDraw read to centre the tab and slide the underline
 * between neighbours. A settled page, a tap or a currentTab assignment goes through updateTabs,
 * which recolours the titles and resets the fraction to 0.
 */
package com.fennetia.fu.services.ui.widgets.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.LayoutTabBinding

/**
 * Title tabs for a ViewPager2 with an underline under the selected one. The underline follows
 * the page while it is swiped; tapping a tab selects its page.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /**
     * The scroll view's only child. Tab bounds used for scrolling and drawing are relative to it.
     */
    private val tabsContainer = LinearLayout(context)
    private val tabs = ArrayList<LayoutTabBinding>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorHeight: Float
    /**
     * A value of 0 or less (default -1) makes the underline as wide as the tab.
     */
    private val indicatorWidth: Float
    private val selectColor: Int
    private val unselectColor: Int
    private val textSize: Float
    private val tabSpaceEqual: Boolean
    private val tabPadding: Int
    private var viewPager: ViewPager2? = null
    private var pagePosition = 0
    /**
     * pagePosition is the page on the left during a swipe, and pageOffset is its fraction, 0 to 1,
     * toward the next one.
     */
    private var pageOffset = 0f

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        // Example: position 1 with offset 0.25 draws the underline a quarter of the way from tab 1
        // to tab 2.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            pagePosition = position
            pageOffset = positionOffset
            scrollToTab()
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            updateTabs(position)
        }
    }

    private var selected = 0

    /** 当前选中的标签；设置时同步切换页面 */
    var currentTab: Int
        get() = selected
        set(value) {
            // Jumps without animation. The tabs are updated directly, so this also works before a
            // pager is set.
            viewPager?.setCurrentItem(value, false)
            updateTabs(value)
        }

    init {
        // Filling the viewport lets equal-width tabs spread over the whole view.
        // setWillNotDraw(false) is needed for onDraw to run, since a ViewGroup skips its own
        // drawing by default.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        setWillNotDraw(false)
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout)
        paint.color = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, ContextCompat.getColor(context, R.color.main_color))
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, 2 * density)
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1f)
        selectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, ContextCompat.getColor(context, R.color.main_color))
        unselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, ContextCompat.getColor(context, R.color.color_333333))
        textSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, 0f)
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, true)
        tabPadding = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_tl_tab_padding, (20 * density).toInt())
        a.recycle()
    }

    /**
     * One tab per title. If the pager has no adapter yet, it gets one over fragments.
     */
    fun setViewPager(vp: ViewPager2, titles: Array<String>, fa: FragmentActivity, fragments: ArrayList<Fragment>) {
        // A pager that already has an adapter keeps it, and fragments is not used.
        if (vp.adapter == null) {
            vp.adapter = object : FragmentStateAdapter(fa) {
                override fun getItemCount() = fragments.size
                override fun createFragment(position: Int) = fragments[position]
            }
        }
        // Removes the callback from any previous pager, so repeated calls do not leave it
        // registered on two pagers.
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = vp
        vp.registerOnPageChangeCallback(pageCallback)

        tabsContainer.removeAllViews()
        tabs.clear()
        titles.forEachIndexed { i, title ->
            val tab = LayoutTabBinding.inflate(LayoutInflater.from(context), tabsContainer, false)
            tab.tvTabTitle.text = title
            if (textSize > 0) tab.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tab.rtvDotTip.visibility = GONE
            tab.rtvMsgTip.visibility = GONE
            // The tab sets the page with animation, and the resulting onPageSelected updates the
            // titles.
            tab.root.setOnClickListener { vp.currentItem = i }
            // Equal spacing splits the width by weight. Otherwise tabs wrap their text with side
            // padding and the row can scroll.
            val lp = if (tabSpaceEqual) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            if (!tabSpaceEqual) tab.root.setPadding(tabPadding, 0, tabPadding, 0)
            tabsContainer.addView(tab.root, lp)
            tabs.add(tab)
        }
        updateTabs(vp.currentItem)
    }

    private fun updateTabs(position: Int) {
        selected = position
        pagePosition = position
        pageOffset = 0f
        tabs.forEachIndexed { i, tab -> tab.tvTabTitle.setTextColor(if (i == position) selectColor else unselectColor) }
        scrollToTab()
        invalidate()
    }

    // 选中标签滚到中间（标签超出宽度时）
    private fun scrollToTab() {
        // Example: a tab at left 300 and 100 wide, in a 360-wide view, scrolls to 300 - 130 = 170.
        // HorizontalScrollView clamps values outside its scroll range.
        val tab = tabsContainer.getChildAt(pagePosition) ?: return
        val offset = (pageOffset * tab.width).toInt()
        scrollTo(tab.left + offset - (width - tab.width) / 2, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabsContainer.getChildAt(pagePosition) ?: return
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        val next = tabsContainer.getChildAt(pagePosition + 1)
        // Interpolates both edges toward the next tab: tab 0..100 and next 100..250 at offset 0.5
        // give 50..175.
        if (next != null && pageOffset > 0f) {
            left += (next.left - tab.left) * pageOffset
            right += (next.right - tab.right) * pageOffset
        }
        if (indicatorWidth > 0) {
            val center = (left + right) / 2
            left = center - indicatorWidth / 2
            right = center + indicatorWidth / 2
        }
        // Tab bounds are container coordinates, so the container's left is added. The bar is
        // indicatorHeight tall and sits at the bottom.
        val x = tabsContainer.left.toFloat()
        canvas.drawRect(x + left, height - indicatorHeight, x + right, height.toFloat(), paint)
    }
}
