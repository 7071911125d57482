package com.fennetia.fu.services

import android.os.Looper
import com.fennetia.fu.services.ui.main.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun splash() {
        val a = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val d = ShadowDialog.getLatestDialog()
        println("dialog=" + d)
        println(d?.findViewById<android.view.View>(R.id.tv_agree))
    }
}
