/*
 * Robolectric tests that walk the start-up flow through real activities. They cover the privacy
 * dialog on SplashActivity and the splash's routing by stored login once the main looper has idled
 * for a second. They also cover LoginActivity's ordered field checks and its request against the
 * test server, the agreement link opening H5Activity, and MainActivity's tabs and cached city
 * tree. Each test starts an activity with launch and checks the next started one with next,
 * reading toasts, SPUtils keys and Constant as the visible results.
 */
package com.fennetia.fu.services

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import com.fennetia.fu.services.ui.chat.HomeFragment
import com.fennetia.fu.services.ui.history.HistoryFragment
import com.fennetia.fu.services.ui.main.H5Activity
import com.fennetia.fu.services.ui.main.LoginActivity
import com.fennetia.fu.services.ui.main.MainActivity
import com.fennetia.fu.services.ui.main.SplashActivity
import com.fennetia.fu.services.ui.mine.MineFragment
import com.fennetia.fu.services.ui.msg.MessageFragment
import com.fennetia.fu.services.ui.visitor.VisitorFragment
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.SPUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Start-up jobs: privacy consent, splash routing, login, the agreement pages, the main screen.
 */
class StartupTest : AppTestBase() {

    /**
     * Takes the most recent dialog as the privacy dialog and fails with a message if none was
     * shown. That only holds while consent is not yet stored.
     */
    private fun privacyDialogButton(id: Int): View {
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("the privacy dialog shows on a first start", dialog)
        return dialog.findViewById<View>(id)!!
    }

    @Test
    fun firstStartAsksForConsentAndAgreeingOpensLogin() {
        // With no stored login, agreeing stores consent, finishes the splash and starts
        // LoginActivity.
        val splash = launch(SplashActivity::class.java)
        privacyDialogButton(R.id.tv_agree).performClick()
        assertEquals(true, Constant.hasAgreedToPrivacyPolicy())
        assertTrue(splash.isFinishing)
        next(LoginActivity::class.java)
    }

    @Test
    fun decliningConsentStoresTheRefusal() {
        launch(SplashActivity::class.java)
        privacyDialogButton(R.id.tv_no_agree).performClick()
        // A refusal is stored as the string "false" under "privacy_agreed", and no activity is
        // started afterwards.
        assertEquals("false", SPUtils.getString("privacy_agreed"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun splashRoutesByTheStoredLogin() {
        // Consent is stored first so no dialog appears. The first launch, without a login, routes
        // to LoginActivity; after login() the second launch routes to MainActivity.
        Constant.setAgreedToPrivacyPolicy(true)
        launch(SplashActivity::class.java)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        next(LoginActivity::class.java)

        login()
        launch(SplashActivity::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        next(MainActivity::class.java)
    }

    @Test
    fun loginChecksEachFieldThenLogsIn() {
        Constant.setAgreedToPrivacyPolicy(true)
        val activity = launch(LoginActivity::class.java)
        val b = activity.binding
        b.tvLogin.performClick()
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())
        b.etAccount.setText(TENANT)
        b.tvLogin.performClick()
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        b.etName.setText(ACCOUNT)
        b.etPwd.setText("12345678")
        b.tvLogin.performClick()
        assertEquals("密码必须是由8-16位由数字、字母、特殊符号组合", ShadowToast.getTextOfLatestToast())
        b.etPwd.setText("Wrong@1234")
        b.tvLogin.performClick()
        assertEquals("请阅读并同意示例客服企业版《服务条款》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        // Clicking this row ticks the agreement, which is the last local check before the request
        // is sent.
        b.llAgree.performClick()
        b.tvLogin.performClick()
        waitForToast("账号或密码错误")
        assertNull(Constant.getLoginInfo())
        b.etPwd.setText(PASSWORD)
        b.tvLogin.performClick()
        waitForToast("登录成功！")
        assertEquals(ACCOUNT, Constant.getLoginInfo()?.loginAccount)
        assertTrue(server.requested.none { "Pwd=" in it })   // the password goes in the body
        assertTrue(activity.isFinishing)
        next(MainActivity::class.java)
    }

    @Test
    fun agreementLinkOpensTheWebPage() {
        val login = launch(LoginActivity::class.java)
        val text = login.binding.content.text as Spanned
        // The first clickable span in the agreement text opens the terms page in H5Activity.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(login.binding.content)
        val h5 = next(H5Activity::class.java)
        // The web container is expected to hold exactly one WebView child; single() fails on zero
        // or several.
        val web = h5.binding.agentWeb.let { parent -> (0 until parent.childCount).map { parent.getChildAt(it) } }
            .filterIsInstance<WebView>().single()
        assertEquals("https://www.service.example/tos.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun mainShowsFiveTabsAndCachesTheCityTree() {
        login()
        val main = launch(MainActivity::class.java)
        // The city tree is cached under "address_info" some time after MainActivity starts, so the
        // test waits for it before reading it.
        waitUntil(message = "city tree cached") { SPUtils.getString("address_info").isNotEmpty() }
        assertTrue(SPUtils.getString("address_info").contains("深圳市"))
        val tabs = main.binding.tab
        assertEquals(5, tabs.childCount)
        val expected = listOf(HomeFragment::class, VisitorFragment::class, MessageFragment::class, HistoryFragment::class, MineFragment::class)
        // Clicking each tab in order must leave exactly one visible fragment, the one at that
        // tab's index.
        expected.forEachIndexed { i, cls ->
            tabs.getChildAt(i).performClick()
            idle()
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(listOf(cls), shown.map { it::class })
        }
    }
}
