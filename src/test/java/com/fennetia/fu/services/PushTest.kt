package com.fennetia.fu.services

import android.content.Context
import android.view.View
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.api.PushDelivery
import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.ui.chat.ChatActivity
import com.fennetia.fu.services.ui.chat.HomeFragment
import com.fennetia.fu.services.ui.main.LoginActivity
import com.fennetia.fu.services.ui.main.MainActivity
import com.fennetia.fu.services.ui.main.SplashActivity
import com.fennetia.fu.services.utils.Constant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Push notifications, handed to the app by the push SDK's stand-in as the SDK's receiver would.
 */
class PushTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A first start agreed to: consent lets the push SDK work. */
    private fun agree() {
        launch(SplashActivity::class.java)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree)!!.performClick()
        next(LoginActivity::class.java)
    }

    private fun notification(extras: String) = NotificationMessage().apply {
        notificationTitle = "新消息"
        notificationContent = "您有新的访客消息"
        notificationExtras = extras
    }

    @Test
    fun anArrivingNotificationReloadsHome() {
        startSocket = false   // only the notification may reload Home here
        agree()
        // the login screen keeps push off
        assertFalse(PushDelivery.deliverNotification(app, notification("{}")))
        val user = login()
        val home = launch(MainActivity::class.java).fragment<HomeFragment>()
        assertEquals(user.id.toString(), app.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null))
        waitUntil(message = "home") { home.homeChatAdapter!!.items.any { it.sessionId == "S1001" } }
        runBlocking { ApiRepository().closeSession("S1001") }   // changed elsewhere; Home still shows it
        idle()
        assertTrue(home.homeChatAdapter!!.items.any { it.sessionId == "S1001" })
        assertTrue(PushDelivery.deliverNotification(app, notification("""{"sessionId":"S1001"}""")))
        waitUntil(message = "home reloaded") { home.homeChatAdapter!!.items.none { it.sessionId == "S1001" } }
    }

    @Test
    fun anOpenedNotificationRoutesToLoginAChatOrMain() {
        agree()
        login()
        launch(MainActivity::class.java)
        // a session in the extras opens its chat
        PushDelivery.openNotification(app, notification("""{"alias":"2","msg":"hi","sessionId":"S1001","title":"t","type":"1"}"""))
        val chat = next(ChatActivity::class.java)
        assertEquals("S1001", chat.sessionId)
        // no session: the main screen
        launch(MainActivity::class.java)
        PushDelivery.openNotification(app, notification("""{"alias":"2","msg":"hi","sessionId":"","title":"t","type":"1"}"""))
        next(MainActivity::class.java)
        // the login is gone meanwhile (expired, logged out): the login screen
        Constant.clearAllDataForOut()
        PushDelivery.openNotification(app, notification("""{"sessionId":"S1001"}"""))
        next(LoginActivity::class.java)
    }
}
