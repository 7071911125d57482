package com.fennetia.fu.services

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.fennetia.fu.server.ReplacementServer
import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiSuccessResponse
import com.fennetia.fu.services.model.UserBean
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.socket.WebSocketService
import com.fennetia.fu.services.utils.Constant
import kotlinx.coroutines.job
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
import org.robolectric.android.controller.ServiceController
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

    /** The socket service as a device would host it: bound and started when the app asks. */
    lateinit var socketService: ServiceController<WebSocketService>

    @Before
    fun resetServer() {
        server.reset()
        val app = RuntimeEnvironment.getApplication()
        socketService = Robolectric.buildService(WebSocketService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, WebSocketService::class.java),
            ComponentName(app, WebSocketService::class.java),
            socketService.get().onBind(null)
        )
    }

    /**
     * Whether the socket service starts when the app asks. A test of a job that has no use for it
     * turns it off: the lists reload whenever its connection comes up, which would race what it checks.
     */
    var startSocket = true

    /** Runs onStartCommand for each start of the socket service the app asked for since the last call. */
    fun deliverStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var previous: Intent? = null
        while (true) {
            val intent = app.nextStartedService ?: return
            // Robolectric records a startForegroundService twice (as a foreground and as a plain start)
            if (previous?.filterEquals(intent) == true) continue
            previous = intent
            if (startSocket && intent.component?.className == WebSocketService::class.java.name) socketService.withIntent(intent).startCommand(0, 1)
        }
    }

    @After
    fun cleanUp() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        socketService.get().closeConnect()
        JWebSocketControl.instance.mWebSocketService = null
        // a fresh bus for the next test: screens of this one stay registered on the old one
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps each authority's roots for the process; every test has its own data dir
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A {
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        controllers.add(controller)
        // a device creates, starts and resumes a screen before any reply of the requests it makes can come in
        val activity = repliesHeld { controller.setup().get() }
        deliverStartedServices()
        return activity
    }

    /**
     * Runs [block] (a launch, a tap) with the server's replies held until it returns. On a device
     * Retrofit hands replies to the main thread, so none can come in while it is still busy; here
     * they come on OkHttp's threads, and one that beats the coroutine's suspension runs at once.
     */
    fun <T> repliesHeld(block: () -> T): T {
        server.hold()
        try { return block() } finally { server.release() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until [condition] holds (replies arrive on OkHttp's threads), letting
     * its clock follow the real one so that animations and delayed posts run as on a device.
     */
    fun waitUntil(timeoutMs: Long = 20_000, message: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (condition()) return
            assertTrue("timed out waiting for $message", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The shown fragment of [cls] in a FragmentActivity. */
    inline fun <reified F : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The view [id] in the popup or dialog shown last (the popup stand-ins show in a Dialog). */
    fun <V : android.view.View> popupView(id: Int): V =
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<V>(id)!!

    /** Every view under [root], depth first. */
    fun allViews(root: android.view.View): List<android.view.View> = listOf(root) +
        ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the view showing [text] in the dialog shown last (a picker's 确定, a list row...). */
    fun clickInLatestDialog(text: String) {
        val root = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        allViews(root).first { (it as? android.widget.TextView)?.text?.toString() == text }.performClick()
    }

    /** The server's current view of the logged-in staff. */
    fun serverUser(): UserBean =
        (runBlocking { ApiRepository().getUserInfo(Constant.getLoginInfo()!!.token) } as ApiSuccessResponse).response

    /**
     * The picture selector drops a tap within 600 ms of its last one by SystemClock, which
     * Robolectric starts near zero in every test: forget its last tap.
     */
    fun allowPickerTap() = com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
        .apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)

    /** Lets [ms] pass on the main looper and the real clock (what may happen, happens). */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40))
            Thread.sleep(40)
        }
    }

    /** Waits for a toast of [text] among those shown since the last wait (a later one may cover it), then forgets them. */
    fun waitForToast(text: String) {
        waitUntil(message = "toast '$text'") { ShadowToast.showedToast(text) }
        ShadowToast.reset()
    }

    /** A visitor's browser on the chat socket (clientId USER_<sessionId>), as the server's other clients are. */
    inner class Visitor(val sessionId: String, val staffId: String = "2") : org.java_websocket.client.WebSocketClient(
        java.net.URI(server.socketUrl() + "clientId=USER_$sessionId&tenantId=$TENANT&EIO=4&transport=websocket")
    ) {
        val frames = java.util.concurrent.CopyOnWriteArrayList<String>()
        override fun onOpen(handshakedata: org.java_websocket.handshake.ServerHandshake?) {}
        override fun onMessage(message: String) { frames += message }
        override fun onClose(code: Int, reason: String?, remote: Boolean) {}
        override fun onError(ex: Exception?) {}

        fun say(type: String, content: String, ext: String = "") = send(
            "420" + com.google.gson.Gson().toJson(arrayOf("pushMsgEvent", com.google.gson.Gson().toJson(mapOf(
                "msgType" to type, "sessionId" to sessionId, "sourceClientId" to "USER_$sessionId",
                "targetClientId" to staffId, "senderName" to "访客", "msgContent" to content, "ext" to ext
            ))))
        )
    }

    fun visitor(sessionId: String): Visitor = Visitor(sessionId).also { check(it.connectBlocking()) }

    /** A session's messages as the server keeps them, oldest first. */
    fun serverMessages(sessionId: String) =
        (runBlocking { ApiRepository().querySessionMessage(sessionId, 1, 100) } as ApiSuccessResponse).response.items

    /** Logs in through the app's own repository and stores the login as LoginActivity does. */
    fun login(account: String = ACCOUNT, password: String = PASSWORD): UserBean {
        val user = (runBlocking { ApiRepository().login(TENANT, account, password) } as ApiSuccessResponse).response
        Constant.setLoginInfo(user)
        return user
    }

    /** A list's row at [position], scrolled to and laid out. */
    fun androidx.recyclerview.widget.RecyclerView.row(position: Int): android.view.View {
        scrollToPosition(position)
        waitUntil(message = "row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** In the transfer screen, opens group [group] and taps staff [staffId] in it. */
    fun pickStaff(transfer: com.fennetia.fu.services.ui.chat.ChatTransferActivity, group: Int, staffId: Int) {
        waitUntil(message = "groups") { (transfer.chatTransferAdapter?.itemCount ?: 0) > group }
        val groups = transfer.binding.recycle
        groups.row(group).performClick()
        idle()
        val index = transfer.chatTransferAdapter!!.items[group].staffDTOList.indexOfFirst { it.id == staffId }
        groups.row(group).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle)!!.row(index).performClick()
    }

    /** The main screen, which starts the socket service, with the socket connected. */
    fun mainWithSocket(): com.fennetia.fu.services.ui.main.MainActivity =
        launch(com.fennetia.fu.services.ui.main.MainActivity::class.java).also {
            waitUntil(message = "socket connected") { socketService.get().client?.isOpen == true }
        }

    /** Records every event after the app's subscribers: once it holds one, their deliveries of it are queued. */
    class Recorder {
        val events = java.util.concurrent.CopyOnWriteArrayList<com.fennetia.fu.services.ui.chat.bean.SocketEventType>()
        @org.greenrobot.eventbus.Subscribe(priority = -1)
        fun on(event: com.fennetia.fu.services.ui.chat.bean.SocketEventType) {
            events += event
        }
    }

    /**
     * The main screen with the socket connected and Home's reload that its connection started come
     * back (CONNECT_SUCCEED is posted as NEW_SESSION without content). Each socket event starts its
     * own request and the last reply wins, so a test changes the server's state only after this.
     */
    fun mainWithHomeReloaded(): com.fennetia.fu.services.ui.main.MainActivity {
        val recorder = Recorder().also { EventBus.getDefault().register(it) }
        val main = mainWithSocket()
        waitUntil(message = "the connection's NEW_SESSION") { recorder.events.any { it.eventType == "NEW_SESSION" && it.content == null } }
        // the recorder got it after Home's delivery was queued: the next pass runs it and starts the reload
        val home = main.fragment<com.fennetia.fu.services.ui.chat.HomeFragment>()
        waitUntil(message = "Home's reload") { home.lifecycleScope.coroutineContext.job.children.none() }
        return main
    }

    /** The next screen the app started (from any context): checks its class and launches it. */
    fun <A : Activity> next(cls: Class<A>): A {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        org.junit.Assert.assertEquals(cls.name, intent?.component?.className)
        return launch(cls, intent)
    }
}
