/*
 * Gives every screen the same start-up order and a lazily built loading popup, which the request
 * helpers drive through IUiView. The binding is set before any init hook runs, so overrides may
 * use it. EventBus registration happens before initView, so events posted during setup already
 * reach the screen.
 */
package com.fennetia.fu.services.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.fennetia.fu.services.R
import com.fennetia.fu.services.ui.widgets.LoadingPop
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's screens: inflates the binding, then runs initImmersionBar, initView,
 * initListener and initData in that order. A screen whose regEvent() is true is registered on
 * EventBus from onCreate to onDestroy.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), IUiView {

    lateinit var binding: VB

    private var loadingPop: LoadingPop? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflateBinding finds VB among the subclass's type arguments by reflection; the null
        // parent means the root is not attached to a container here.
        binding = inflateBinding(layoutInflater, null)
        setContentView(binding.root)
        initImmersionBar()
        if (regEvent()) EventBus.getDefault().register(this)
        initView(savedInstanceState)
        initListener()
        initData()
    }

    // 默认：主题色状态栏
    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.main_color)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(false, 0f)
            .init()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun initData() {}

    // 是否注册 EventBus
    open fun regEvent(): Boolean = false

    /**
     * The popup is made on first use and reused; the isShowing check keeps overlapping requests
     * from showing it twice.
     */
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
        // regEvent must return the same value here as in onCreate, or EventBus unregisters a
        // screen it never registered or leaves one registered.
        if (regEvent()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
