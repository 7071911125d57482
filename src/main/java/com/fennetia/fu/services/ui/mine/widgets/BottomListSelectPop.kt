/*
 * A bottom-anchored popup that lists strings in a RecyclerView and reports the tapped row's index
 * through the callback. The init block sets the layout, position and limits. onViewCreated binds
 * the layout, attaches the adapter, and wires the cancel button and row clicks. The binding lives
 * until onDestroy clears it.
 */
package com.fennetia.fu.services.ui.mine.widgets

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.PopBottomListSelectBinding
import com.fennetia.fu.services.ui.mine.adapter.BottomListSelectPopAdapter
import com.fennetia.fu.services.ui.mine.callback.BottomListSelectCallback
import com.fennetia.fu.services.utils.SizeUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class BottomListSelectPop(
    context: Context?,
    data: List<String>,
    bottomListSelectCallback: BottomListSelectCallback
) :
    BasePopupWindow(context) {

    private var binding: PopBottomListSelectBinding? = null

    private val adapter: BottomListSelectPopAdapter = BottomListSelectPopAdapter(data)

    private var bottomListSelectCallback: BottomListSelectCallback? = null

    init {
        this.bottomListSelectCallback = bottomListSelectCallback
        setContentView(createPopupById(R.layout.pop_bottom_list_select))
        setPopupGravity(Gravity.BOTTOM)
        // Tapping outside or pressing back does not close it, so closing is left to the cancel
        // button or a row choice.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        // Caps the popup height at 480dp, converted to pixels.
        setMaxHeight(SizeUtils.dp2px(480f))
    }

    override fun onViewCreated(contentView: View) {
        binding = PopBottomListSelectBinding.bind(contentView)

        binding!!.recycle.layoutManager = LinearLayoutManager(context)
        binding!!.recycle.adapter = adapter

        binding!!.tvCancel.setOnClickListener { dismiss() }

        // Debounced to ignore rapid repeat taps. The popup closes before the callback gets the
        // position, which indexes the data list passed to the constructor.
        adapter.setOnDebouncedItemClick { _, _, position ->
            dismiss()
            bottomListSelectCallback?.onBottomSelect(position)
        }
    }

    /**
     * Slides the popup in from the bottom edge.
     */
    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(width: Int, height: Int): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
