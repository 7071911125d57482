package com.fennetia.fu.services.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fennetia.fu.services.ui.widgets.LoadingPop
import org.greenrobot.eventbus.EventBus

/**
 * Base of the tab pages: inflates the binding, then runs initView, initListener and initData once
 * the view exists. A page whose regEvent() is true is registered on EventBus from onCreate to
 * onDestroy.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), IUiView {

    lateinit var binding: VB

    private var loadingPop: LoadingPop? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (regEvent()) EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    // 是否注册 EventBus
    open fun regEvent(): Boolean = false

    override fun showLoading() {
        if (loadingPop == null) {
            loadingPop = LoadingPop(this, false)
        }
        loadingPop?.takeIf { !it.isShowing }?.showPopupWindow()
    }

    override fun dismissLoading() {
        loadingPop?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        if (regEvent()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
