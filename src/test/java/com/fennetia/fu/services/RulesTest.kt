/*
 * Robolectric tests for app-wide rules: how parseData routes each ApiResponse kind, the password
 * check and input filter, stored login and consent, TimesUtils day ranges, Message direction and
 * leave-form fields, WebSocketService frame handling and TitleView text size. Several tests first
 * call login() from AppTestBase to store a user, because Message.isSend, the expired-login path
 * and the socket service all read that stored login. Results are observed through plain state
 * (Constant, SPUtils, ShadowToast, EventBus posts, started activities), not through mocks.
 */
package com.fennetia.fu.services

import android.widget.EditText
import android.widget.TextView
import com.fennetia.fu.services.http.base.ApiEmptyResponse
import com.fennetia.fu.services.http.base.ApiErrorResponse
import com.fennetia.fu.services.http.base.ApiFailedResponse
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.http.base.ApiSuccessResponse
import com.fennetia.fu.services.http.base.parseData
import com.fennetia.fu.services.socket.WebSocketService
import com.fennetia.fu.services.ui.base.TitleView
import com.fennetia.fu.services.ui.chat.bean.Message
import com.fennetia.fu.services.ui.main.LoginActivity
import com.fennetia.fu.services.ui.mine.SettingsActivity
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.SPUtils
import com.fennetia.fu.services.utils.TimesUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The rules the jobs rest on: reply dispatch, the password rule, stored state, date ranges, the
 * message model and the socket's frame classification.
 */
class RulesTest : AppTestBase() {

    /**
     * Sets all five handlers and records each call as a string, in firing order. A test can then
     * compare the whole callback sequence with one list, including which handlers were skipped.
     */
    private fun <T : Any> callbacksOf(response: ApiResponse<T>): List<String> {
        val calls = mutableListOf<String>()
        response.parseData {
            onSuccess = { calls += "success:$it" }
            onDataEmpty = { calls += "empty" }
            onFailed = { code, msg -> calls += "failed:$code:$msg" }
            onError = { calls += "error:${it.message}" }
            onComplete = { calls += "complete" }
        }
        return calls
    }

    @Test
    fun parseDataCallsExactlyTheMatchingCallbackThenComplete() {
        // Each response kind produces exactly its own entry followed by "complete", so onComplete
        // runs after the matching handler for all four kinds.
        assertEquals(listOf("success:data", "complete"), callbacksOf(ApiSuccessResponse("data")))
        assertEquals(listOf("empty", "complete"), callbacksOf(ApiEmptyResponse<String>()))
        assertEquals(listOf("failed:500:no", "complete"), callbacksOf(ApiFailedResponse<String>(500, "no")))
        assertEquals(listOf("error:boom", "complete"), callbacksOf(ApiErrorResponse<String>(RuntimeException("boom"))))
        // a failure shows its message unless the caller handles it
        ApiFailedResponse<String>(500, "账号或密码错误").parseData { }
        // The builder here sets no onFailed handler, so the failure message becomes the latest
        // toast instead.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun expiredLoginClearsTheStoredLoginAndOpensLogin() {
        login()
        launch(SettingsActivity::class.java)
        // Unlike code 500 above, code 999 skips onFailed even though callbacksOf supplies one:
        // only "complete" is recorded. The stored login is cleared, the message is toasted, and
        // LoginActivity is started from the open SettingsActivity.
        val calls = callbacksOf(ApiFailedResponse<String>(999, "登录已过期，请重新登录"))
        assertEquals(listOf("complete"), calls)
        assertNull(Constant.getLoginInfo())
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        next(LoginActivity::class.java)
    }

    @Test
    fun passwordRuleInArrayAndVarargForms() {
        val context = RuntimeEnvironment.getApplication()
        fun field(text: String) = EditText(context).apply { setText(text) }
        assertTrue(Constant.matcherEditPwd(arrayOf(field("Pass@1234"))))
        // The vararg form passes only when every field passes; the next call fails on its second
        // field alone.
        assertTrue(Constant.matcherEditPwd(field("Pass@1234"), field("a1!bcdefgh")))
        assertFalse(Constant.matcherEditPwd(field("Pass@1234"), field("Pass1234")))   // no symbol
        // Seven characters fail here and eighteen fail on the next line, bounding the accepted
        // length on both sides.
        assertFalse(Constant.matcherEditPwd(arrayOf(field("Pass@12"))))                // too short
        assertFalse(Constant.matcherEditPwd(arrayOf(field("Pass@1234567890123"))))     // too long
        assertFalse(Constant.matcherEditPwd(arrayOf(field("@@@@@@@@1"))))              // no letter
        // the input filter keeps only visible ASCII, at most 16
        val filtered = field("").also { Constant.initEditPwdFilter(arrayOf(it)) }
        filtered.setText("密码 Pass@1234567890123")
        // Trace: the two Chinese characters and the space are dropped, leaving the 18-character
        // "Pass@1234567890123", which is then cut to its first 16 characters.
        assertEquals("Pass@12345678901", filtered.text.toString())
    }

    @Test
    fun loginAndConsentSurviveARestart() {
        // Before anything is stored, consent reads as false.
        assertEquals(false, Constant.hasAgreedToPrivacyPolicy())
        val user = login()
        Constant.setAgreedToPrivacyPolicy(true)
        // a restarted app reads them back from its preferences
        SPUtils.init(RuntimeEnvironment.getApplication())
        assertEquals(true, Constant.hasAgreedToPrivacyPolicy())
        assertEquals(user, Constant.getLoginInfo())
        // Logging out drops the login but keeps the consent flag, as the last assertion shows.
        Constant.clearAllDataForOut()
        assertNull(Constant.loginInfo)
        assertEquals(true, Constant.hasAgreedToPrivacyPolicy())
    }

    @Test
    fun timeRangesAreWholeDaysEndingToday() {
        // Expected strings are built from the device calendar, independently of TimesUtils. Ranges
        // are inclusive whole days, so "last 7 days" starts six days back and "last 30 days"
        // starts 29 days back; if today is day 10, the 7-day range starts on day 4 at 00:00:00.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        fun daysAgo(n: Int) = day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -n) }.time)
        val today = TimesUtils.getTodayData()
        assertEquals("${daysAgo(0)} 00:00:00", today.dateStart)
        assertEquals("${daysAgo(0)} 23:59:59", today.dateEnd)
        val yesterday = TimesUtils.getYesterdayData()
        assertEquals("${daysAgo(1)} 00:00:00", yesterday.dateStart)
        assertEquals("${daysAgo(1)} 23:59:59", yesterday.dateEnd)
        assertEquals("${daysAgo(6)} 00:00:00", TimesUtils.getLast7DayData().dateStart)
        assertEquals("${daysAgo(29)} 00:00:00", TimesUtils.getLast30DayData().dateStart)
        assertEquals("${daysAgo(0)} 23:59:59", TimesUtils.getLast30DayData().dateEnd)
    }

    @Test
    fun messageDirectionAndLeaveContent() {
        val user = login()
        // isSend matches the sender id against the user's id turned into a string. A null user
        // gives false even for a message that would otherwise match.
        val mine = Message().apply { senderId = user.id.toString() }
        val visitor = Message().apply { senderId = "USER_S1001" }
        assertTrue(mine.isSend(user))
        assertFalse(visitor.isSend(user))
        assertFalse(mine.isSend(null))
        // getLeaveContent reads one key from JSON content. It gives "" for a key that is absent,
        // for a key whose value is empty, and for content that is not JSON at all.
        val leave = Message().apply { content = """{"name":"张三","phone_no":"139","email":""}""" }
        assertEquals("张三", leave.getLeaveContent("name"))
        assertEquals("139", leave.getLeaveContent("phone_no"))
        assertEquals("", leave.getLeaveContent("img_url"))
        assertEquals("", Message().apply { content = "纯文本" }.getLeaveContent("name"))
    }

    @Test
    fun socketFramesBecomeEventPosts() {
        login()
        val recorder = Recorder().also { EventBus.getDefault().register(it) }
        // create() and startCommand() run the service's start-up, which opens the socket for the
        // stored login.
        val service = Robolectric.buildService(WebSocketService::class.java).create().startCommand(0, 1).get()
        // the server's own greeting arrives first: CONNECT_SUCCEED is posted as NEW_SESSION
        waitUntil(message = "CONNECT_SUCCEED") { recorder.events.any { it.eventType == "NEW_SESSION" } }
        // The greeting is cleared so that the list holds only the frames fed in by hand below.
        recorder.events.clear()
        val client = service.client
        // Frames use the Socket.IO text form 42["event", payload]; feeding them straight to the
        // client's onMessage skips the network.
        client.onMessage("""42["CONNECT",{"sessionId":"S1","content":"hi","senderId":"USER_S1"}]""")
        client.onMessage("""42["NEW_SESSION",{"sessionId":"S2"}]""")
        client.onMessage("""42["ONLINE_MSG",{"sessionId":"S3"}]""")
        client.onMessage("""42["OFFLINE_MSG",{"sessionId":"S3"}]""")
        client.onMessage("""42["OFF_MSG",{"sessionId":"S3"}]""")
        client.onMessage("""42["CONNECT_SUCCEED",{}]""")
        client.onMessage("""3""")                                   // not an event: ignored
        client.onMessage("""42["CONNECT"]""")                       // no message in it
        // Trace: CONNECT_SUCCEED is renamed NEW_SESSION. The payload-less CONNECT is still posted
        // as CONNECT, and the bare "3" posts nothing. That gives seven events from eight frames.
        assertEquals(
            listOf("CONNECT", "NEW_SESSION", "ONLINE_MSG", "OFFLINE_MSG", "OFF_MSG", "NEW_SESSION", "CONNECT"),
            recorder.events.map { it.eventType }
        )
        val message = recorder.events[0].content as Message
        assertEquals("S1", message.sessionId)
        assertEquals("hi", message.content)
        assertEquals("S2", (recorder.events[1].content as Message).sessionId)
        // The third event, ONLINE_MSG, carries no Message even though a sessionId was sent. The
        // last event, the payload-less CONNECT, carries none either.
        assertNull(recorder.events[2].content)
        assertNull(recorder.events.last().content)
        service.onDestroy()
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun titleSizeIsScaledOnce() {
        fun titlePx(size: String?) = TitleView(RuntimeEnvironment.getApplication(), size?.let {
            Robolectric.buildAttributeSet().addAttribute(R.attr.mTitleSize, it).build()
        }).findViewById<TextView>(R.id.tv_title)!!.textSize
        // At xhdpi (density 2), "20sp" becomes 40 px rather than a doubly scaled 80. With no
        // attribute, the default gives 32 px.
        assertEquals(40f, titlePx("20sp"))
        assertEquals(32f, titlePx(null))
    }
}
