/*
 * Shows a centered loading popup whose text is set just before it opens; both constructors inflate
 * the same layout, onViewCreated binds it, and onDestroy drops the binding. Outside touches never
 * dismiss it, and the back key does only when the constructor flag allows.
 */
package com.fennetia.fu.services.ui.widgets

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.PopLoadingBinding
import razerdp.basepopup.BasePopupWindow

class LoadingPop : BasePopupWindow {

    /**
     * Null until onViewCreated binds the content view, and null again after onDestroy.
     */
    private var binding: PopLoadingBinding? = null

    /**
     * @param canBackPressDismiss 是否允许返回键取消
     */
    constructor(context: Context, canBackPressDismiss: Boolean) : super(context) {
        setContentView(
            createPopupById(R.layout.pop_loading)
        )
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(canBackPressDismiss)
    }

    /**
     * @param canBackPressDismiss 是否允许返回键取消
     */
    constructor(fragment: Fragment, canBackPressDismiss: Boolean) : super(fragment) {
        setContentView(
            createPopupById(R.layout.pop_loading)
        )
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(canBackPressDismiss)
    }

    override fun onViewCreated(contentView: View) {
        binding = PopLoadingBinding.bind(contentView)
    }

    //初始化弹框
    fun initPop(str: String) {
        binding?.content?.apply {
            text = str
        }

        showPopupWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


}
