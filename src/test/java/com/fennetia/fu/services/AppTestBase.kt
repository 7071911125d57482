package com.fennetia.fu.services

import android.app.Activity
import android.os.Looper
import com.fennetia.fu.server.ReplacementServer
import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiSuccessResponse
import com.fennetia.fu.services.model.UserBean
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.utils.Constant
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app under Robolectric against the replacement server, started once for the JVM on free
 * ports (the app reads them through ServerConfig's system properties) and reset to its seed before
 * each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        val server: ReplacementServer by lazy {
            ReplacementServer.start(0, 0).also {
                System.setProperty("app.api.url", it.baseUrl())
                System.setProperty("app.socket.url", it.socketUrl())
                System.setProperty("app.oss.endpoint", it.ossEndpoint())
                System.setProperty("app.oss.url", it.ossUrlPrefix())
            }
        }

        // seeded staff (stubs/server/seed.json)
        const val TENANT = "1001"
        const val ACCOUNT = "zhangwei"
        const val PASSWORD = "Pass@1234"
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun resetServer() {
        server.reset()
    }

    @After
    fun cleanUp() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        JWebSocketControl.instance.mWebSocketService?.closeConnect()
        JWebSocketControl.instance.mWebSocketService = null
        // a fresh bus for the next test: screens of this one stay registered on the old one
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    fun <A : Activity> launch(cls: Class<A>, intent: android.content.Intent? = null): A {
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        controllers.add(controller)
        return controller.setup().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [condition] holds (replies arrive on OkHttp's threads). */
    fun waitUntil(timeoutMs: Long = 10_000, message: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            assertTrue("timed out waiting for $message", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    fun waitForToast(text: String) = waitUntil(message = "toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    /** Logs in through the app's own repository and stores the login as LoginActivity does. */
    fun login(account: String = ACCOUNT, password: String = PASSWORD): UserBean {
        val user = (runBlocking { ApiRepository().login(TENANT, account, password) } as ApiSuccessResponse).response
        Constant.setLoginInfo(user)
        return user
    }

    /** The next screen the app started (from any context): checks its class and launches it. */
    fun <A : Activity> next(cls: Class<A>): A {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        org.junit.Assert.assertEquals(cls.name, intent?.component?.className)
        return launch(cls, intent)
    }
}
