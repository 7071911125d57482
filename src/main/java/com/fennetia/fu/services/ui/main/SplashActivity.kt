/*
 * Shows a privacy consent dialog when agreement has not been stored, then routes to MainActivity
 * if login info exists, otherwise to LoginActivity. Agreeing stores true and enables JPush data
 * collection through JCollectionAuth. Refusing stores false and ends the process. Once agreement
 * is stored, later launches skip the dialog and route after a one second delay.
 */
package com.fennetia.fu.services.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Process
import cn.jiguang.api.utils.JCollectionAuth
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.ActivitySplashBinding
import com.fennetia.fu.services.ui.StartDialog
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.utils.Constant
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
            .barColor(R.color.white)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val agree = Constant.hasAgreedToPrivacyPolicy()
        val startDialog = StartDialog(this)
        startDialog.setCallBack(object : StartDialog.StartDialogCallBack {
            override fun onAgree() {
                Constant.setAgreedToPrivacyPolicy(true)
                JCollectionAuth.setAuth(this@SplashActivity, true)
                startActivity(
                    Intent(
                        this@SplashActivity,
                        if (Constant.getLoginInfo() != null) MainActivity::class.java else LoginActivity::class.java
                    )
                )
                // finish removes the splash from the back stack, so Back from the next screen does
                // not return here.
                finish()
            }

            override fun onUnAgree() {
                Constant.setAgreedToPrivacyPolicy(false)
                // Ends the app outright; because false was stored, the next launch shows the
                // dialog again.
                Process.killProcess(Process.myPid())
            }
        })
        if (!agree!!) {
            // The dialog cannot be closed by Back or by an outside touch, so the agree and
            // disagree callbacks are the only ways out.
            XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isClickThrough(false)
                .isTouchThrough(
                    false
                )
                .asCustom(startDialog).show()
        } else {
            // postDelayed schedules the jump 1000 ms later on the main thread; binding.name only
            // serves as the view to post on.
            binding.name.postDelayed({
                startActivity(
                    Intent(
                        this,
                        if (Constant.getLoginInfo() != null) MainActivity::class.java else LoginActivity::class.java
                    )
                )
                finish()
            }, 1000)
        }

    }
}
