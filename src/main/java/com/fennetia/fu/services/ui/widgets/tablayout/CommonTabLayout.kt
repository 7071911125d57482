/*
 * Builds a row of bottom tabs and switches fragments for them. setTabData stores the entities, the
 * fragments and the activity's FragmentManager. It adds every fragment hidden in one transaction,
 * inflates one tab per entity and selects the first. selectTab then recolours all tabs and shows
 * only the fragment at the chosen index.
 */
package com.fennetia.fu.services.ui.widgets.tablayout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.LayoutTabBottomBinding
import com.fennetia.fu.services.ui.widgets.tablayout.listener.CustomTabEntity

/**
 * Bottom navigation bar: one equally wide layout_tab_bottom per entity. Tapping a tab shows its
 * fragment in the container and hides the others.
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val selectColor: Int
    private val unselectColor: Int
    private val textSize: Float
    private val iconVisible: Boolean
    private val tabs = ArrayList<LayoutTabBottomBinding>()
    private var entities: List<CustomTabEntity> = emptyList()
    private var fragments: List<Fragment> = emptyList()
    private var fragmentManager: FragmentManager? = null

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout)
        selectColor = a.getColor(R.styleable.CommonTabLayout_tl_textSelectColor, ContextCompat.getColor(context, R.color.main_color))
        unselectColor = a.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor, ContextCompat.getColor(context, R.color.color_a2a2a2))
        // A value of 0 keeps the text size from the tab layout.
        textSize = a.getDimension(R.styleable.CommonTabLayout_tl_textsize, 0f)
        iconVisible = a.getBoolean(R.styleable.CommonTabLayout_tl_iconVisible, true)
        a.recycle()
    }

    /**
     * Builds the tabs and adds every fragment to containerViewId, showing the first.
     * fragments[i] belongs to tabEntities[i].
     */
    fun setTabData(
        tabEntities: ArrayList<CustomTabEntity>,
        fa: FragmentActivity,
        containerViewId: Int,
        fragments: ArrayList<Fragment>
    ) {
        // Kept for selectTab, which reads entities[i] for every tab and fragments by the same
        // index. A tab with no fragment at its index hides all fragments.
        entities = tabEntities
        this.fragments = fragments
        val fm = fa.supportFragmentManager
        fragmentManager = fm
        val ft = fm.beginTransaction()
        // 页面重建时系统恢复的旧 Fragment 先移除，避免与新建的重叠
        fm.fragments.filter { it.id == containerViewId }.forEach { ft.remove(it) }
        // Every fragment starts hidden, and selectTab(0) shows the first in a later transaction.
        // commitAllowingStateLoss does not throw if state was already saved, but the change may
        // then be lost on restore.
        fragments.forEach { ft.add(containerViewId, it).hide(it) }
        ft.commitAllowingStateLoss()

        // Calling setTabData again replaces all tab views.
        removeAllViews()
        tabs.clear()
        tabEntities.forEachIndexed { i, entity ->
            val tab = LayoutTabBottomBinding.inflate(LayoutInflater.from(context), this, false)
            tab.tvTabTitle.text = entity.getTabTitle()
            if (textSize > 0) tab.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tab.ivTabIcon.visibility = if (iconVisible) VISIBLE else GONE
            // 未读提示不使用
            tab.rtvDotTip.visibility = GONE
            tab.rtvMsgTip.visibility = GONE
            // Each listener captures its own index i.
            tab.root.setOnClickListener { selectTab(i) }
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab.root, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabs.add(tab)
        }
        selectTab(0)
    }

    private fun selectTab(index: Int) {
        tabs.forEachIndexed { i, tab ->
            val selected = i == index
            tab.ivTabIcon.setImageResource(
                if (selected) entities[i].getTabSelectedIcon() else entities[i].getTabUnselectedIcon()
            )
            tab.tvTabTitle.setTextColor(if (selected) selectColor else unselectColor)
        }
        // Null only before setTabData. The tab colours are updated either way.
        val ft = fragmentManager?.beginTransaction() ?: return
        fragments.forEachIndexed { i, f -> if (i == index) ft.show(f) else ft.hide(f) }
        ft.commitAllowingStateLoss()
    }
}
