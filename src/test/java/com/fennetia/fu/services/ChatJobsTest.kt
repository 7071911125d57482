/*
 * Exercises the chat screens against the seeded server. Each test logs in through ApiRepository,
 * launches screens with the AppTestBase helpers, taps views with performClick, and runs the main
 * looper until adapters or activity state reach the expected values. Results are then checked both
 * on screen and by asking the server again through ApiRepository. The logged-in staff connects
 * with socket clientId 2 in tenant 1001. The seed's sessions, staff and message counts hold only
 * at the start of a test, because the base class resets the server before each one.
 */
package com.fennetia.fu.services

import android.app.Notification
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiSuccessResponse
import com.fennetia.fu.services.model.ChatTransmitBundle
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.socket.WebSocketService
import com.fennetia.fu.services.ui.chat.ChatActivity
import com.fennetia.fu.services.ui.chat.ChatDetailActivity
import com.fennetia.fu.services.ui.chat.ChatDetailInfoFragment
import com.fennetia.fu.services.ui.chat.ChatLineUpActivity
import com.fennetia.fu.services.ui.chat.ChatQuickReplyActivity
import com.fennetia.fu.services.ui.chat.ChatTransferActivity
import com.fennetia.fu.services.ui.chat.HomeFragment
import com.fennetia.fu.services.ui.chat.bean.CommonEventData
import com.fennetia.fu.services.ui.main.MainActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The chat jobs: Home, opening chats, friends, the queue, history, sending text and quick
 * replies, ending and transferring a chat, chat info, and the socket service.
 */
class ChatJobsTest : AppTestBase() {

    /**
     * Opens ChatActivity with the session's ChatTransmitBundle as Gson JSON under the "data"
     * extra, and returns once the first page of history has loaded.
     */
    private fun openChat(sessionId: String, visitorId: String, ipLocation: String = ""): ChatActivity {
        val data = ChatTransmitBundle(sessionId, visitorId, ipLocation, "", visitorId, "USER", true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("data", Gson().toJson(data))
        return launch(ChatActivity::class.java, intent).also { chat ->
            waitUntil(message = "history of $sessionId") { (chat.mAdapter?.itemCount ?: 0) > 0 }
        }
    }

    /**
     * Message contents in adapter order, oldest first.
     */
    private fun ChatActivity.texts() = mAdapter!!.items.map { it.content }

    /**
     * Opens the chat's title menu from its right image and taps a row of the popup list. The tests
     * use row 0 to end the chat, row 1 to transfer it and row 2 for chat info.
     */
    private fun menu(chat: ChatActivity, position: Int) {
        chat.binding.titleView.findViewById<View>(R.id.iv_right_img)!!.performClick()
        idle()
        popupView<RecyclerView>(R.id.recycle).row(position).performClick()
    }

    @Test
    fun homeListsMySessionsAndColleaguesAndReloadsOnSocketEvents() {
        login()
        // mainWithHomeReloaded waits out the reload that the socket connection starts, so a late
        // reply cannot overwrite the server changes made below.
        val home = mainWithHomeReloaded().fragment<HomeFragment>()
        waitUntil(message = "home lists") {
            // The seed gives this staff three open sessions and colleagues 3 and 4 as friends.
            home.homeChatAdapter!!.items.size == 3 && home.homeFriendAdapter!!.items.isNotEmpty()
        }
        assertTrue(home.homeChatAdapter!!.items.any { it.sessionId == "S1001" && it.msgContent.startsWith("不客气") })
        assertEquals(setOf(3, 4), home.homeFriendAdapter!!.items.flatMap { g -> g.csStaffFriendSessionDTOS!!.map { it.staffs!!.id } }.toSet())
        // a new visitor is allotted to this staff: the socket's NEW_SESSION reloads the list
        val sessionId = server.openVisitorSession(TENANT, "新访客", "上海市")
        // Opening a session on the server pushes NEW_SESSION over the socket, and Home reloads,
        // which lists the new session.
        waitUntil(message = "new session listed") { home.homeChatAdapter!!.items.any { it.sessionId == sessionId } }
        // a visitor's message over the socket becomes the row's preview
        visitor("S1001").say("TEXT", "还在吗？")
        // A visitor's message on S1001 updates that row's preview text without a pull.
        waitUntil(message = "preview") { home.homeChatAdapter!!.items.first { it.sessionId == "S1001" }.msgContent == "还在吗？" }
        // every chat of this staff ends: a pull lists none of them and the header counts none
        home.homeChatAdapter!!.items.map { it.sessionId }.forEach { runBlocking { ApiRepository().closeSession(it) } }
        // After every listed session is closed on the server, pulling to refresh must empty both
        // the adapter and chatBeanTemp.
        home.binding.refresh.autoRefresh()
        waitUntil(message = "ended chats gone") { home.homeChatAdapter!!.items.isEmpty() && home.chatBeanTemp.isEmpty() }
        // Friends are kept separately from sessions, so closing the chats leaves them listed.
        assertTrue(home.homeFriendAdapter!!.items.isNotEmpty())
    }

    @Test
    fun rowsOpenVisitorAndColleagueChats() {
        login()
        val home = launch(MainActivity::class.java).fragment<HomeFragment>()
        waitUntil(message = "home lists") { home.homeChatAdapter!!.items.size == 3 && home.homeFriendAdapter!!.items.isNotEmpty() }
        val list = home.binding.chatRecycler
        val first = home.homeChatAdapter!!.items[0]
        list.row(1).performClick()   // row 0 is the "我的对话" header
        val chat = next(ChatActivity::class.java)
        // The chat title is built as ipLocation#visitorId from the row's data.
        assertEquals("${first.ipLocation}#${first.visitorId}", chat.binding.titleView.getTitle().text)
        waitUntil(message = "history") { (chat.mAdapter?.itemCount ?: 0) > 0 }

        // a colleague: expand the group, tap the friend; the chat reuses their session
        val friendRow = 1 + home.homeChatAdapter!!.itemCount
        // The friend group row comes after the header and every chat row, so with three chats it
        // is row 4. Tapping it expands the group, whose friends sit in a nested RecyclerView.
        list.row(friendRow).performClick()
        idle()
        val nested = list.row(friendRow).findViewById<RecyclerView>(R.id.recycle)!!
        nested.row(0).performClick()
        val colleague = next(ChatActivity::class.java)
        waitUntil(message = "colleague history") { colleague.mAdapter!!.items.any { it.content == "好的，我来处理" } }
        // The colleague chat reuses their seeded session S9001 instead of opening a new one.
        assertEquals("S9001", colleague.sessionId)
    }

    @Test
    fun addingColleaguesSavesTheFriendList() {
        login()
        val home = launch(MainActivity::class.java).fragment<HomeFragment>()
        waitUntil(message = "friends") { home.homeFriendAdapter!!.items.isNotEmpty() }
        // The title's right image opens ChatTransferActivity, where existing friends show as
        // already selected.
        home.binding.titleView.findViewById<View>(R.id.iv_right_img)!!.performClick()
        val transfer = next(ChatTransferActivity::class.java)
        waitUntil(message = "groups") { (transfer.chatTransferAdapter?.itemCount ?: 0) == 2 }
        val groups = transfer.binding.recycle
        groups.row(1).performClick()                    // 售后组: 4 (already a friend) and 5
        idle()
        val staff = transfer.chatTransferAdapter!!.items[1].staffDTOList
        assertTrue(staff.first { it.id == 4 }.select)
        groups.row(1).findViewById<RecyclerView>(R.id.recycle)!!.row(staff.indexOfFirst { it.id == 5 }).performClick()
        // Confirming saves the whole selection, so the stored list holds 3 and 4 from before plus
        // the newly tapped 5.
        transfer.binding.titleView.findViewById<View>(R.id.tv_right_text)!!.performClick()
        waitForToast("处理成功")
        val friends = (runBlocking { ApiRepository().getFriendSessionInfo(1001, 2) } as ApiSuccessResponse).response
        assertEquals(setOf(3, 4, 5), friends.flatMap { g -> g.csStaffFriendSessionDTOS!!.map { it.staffs!!.id } }.toSet())
        // Home reloads its friends after the save, so 5 appears there without a pull.
        waitUntil(message = "home reloaded") {
            home.homeFriendAdapter!!.items.flatMap { g -> g.csStaffFriendSessionDTOS!!.map { it.staffs!!.id } }.contains(5)
        }

        // the friend ids are whole ids: friend 14 preselects nobody here, not 4 whose id is part of it
        ChatTransferActivity.start(home.requireActivity(), 2, "14")
        val other = next(ChatTransferActivity::class.java)
        waitUntil(message = "groups") { (other.chatTransferAdapter?.itemCount ?: 0) == 2 }
        other.binding.recycle.row(1)   // both groups bound: preselection happens as a group binds
        assertFalse(other.chatTransferAdapter!!.items.flatMap { it.staffDTOList }.any { it.select })
    }

    @Test
    fun queueListsWaitingVisitorsAndOpensTheirChat() {
        login()
        val queue = launch(ChatLineUpActivity::class.java)
        // The seed has three visitors waiting, listed in the order the server returns them.
        waitUntil(message = "queue") { queue.mDatas.size == 3 }
        assertEquals(listOf("S5005", "S5006", "S5007"), queue.mDatas.map { it.sessionId })
        val row = queue.binding.chatUserRecycler.row(0)
        // Queue rows use the same ipLocation#visitorId name as chat titles.
        assertEquals("${queue.mDatas[0].ipLocation}#${queue.mDatas[0].visitorId}", row.findViewById<TextView>(R.id.item_chat_name)!!.text)
        row.performClick()
        val chat = next(ChatActivity::class.java)
        assertEquals("S5005", chat.sessionId)
        // A chat opened from the queue shows chatLayout straight away.
        assertEquals(View.VISIBLE, chat.binding.chatLayout.visibility)
    }

    @Test
    fun historyShowsTheNewestPageAndPullingDownPrependsOlder() {
        login()
        val chat = openChat("S1001", "V1001")
        // The first page holds the newest 20 messages and ends with the latest one.
        assertEquals(20, chat.mAdapter!!.itemCount)
        assertEquals("不客气，还有其他问题随时联系我们！", chat.texts().last())
        chat.binding.refresh.autoRefresh()
        // Pulling down loads the next older page and puts it before the loaded items. Twenty plus
        // ten gives 30, and the oldest message now comes first.
        waitUntil(message = "older page") { chat.mAdapter!!.itemCount == 30 }
        assertEquals("你好，我想查一下订单物流", chat.texts().first())
        // that page was the last (10 items): pulling again adds nothing
        waitUntil(message = "first pull finished") { chat.binding.refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        // Holding the server's replies makes sure isRefresh is seen as true before the empty reply
        // can arrive and clear it.
        repliesHeld {
            chat.binding.refresh.autoRefresh()
            waitUntil(message = "second pull") { chat.isRefresh }
        }
        waitUntil(message = "second pull done") { !chat.isRefresh }
        // An empty page leaves the count at 30 and the first item unchanged.
        assertEquals(30, chat.mAdapter!!.itemCount)
        assertEquals("你好，我想查一下订单物流", chat.texts().first())
    }

    @Test
    fun textGoesOutOverTheSocketAndShowsWhenEchoed() {
        login()
        // The socket service must be connected first, because text goes out over the socket.
        mainWithSocket()
        val chat = openChat("S1001", "V1001")
        // A visitor's client on the same session receives what the staff sends.
        val visitor = visitor("S1001")
        chat.binding.etContent.setText("您好，请问还有什么可以帮您？")
        chat.binding.btnSend.performClick()
        // The text shows only once the server echoes it back, and the input is cleared.
        waitUntil(message = "echo shown") { chat.texts().last() == "您好，请问还有什么可以帮您？" }
        assertEquals("", chat.binding.etContent.text.toString())
        assertTrue(visitor.frames.any { it.contains("您好，请问还有什么可以帮您？") })
        // The server stores typed input as TEXT.
        assertEquals("TEXT", serverMessages("S1001").last().contentType)
        // the visitor's reply shows too
        visitor.say("TEXT", "没有了，谢谢")
        // A message from the visitor's socket also lands at the end of the list.
        waitUntil(message = "visitor message") { chat.texts().last() == "没有了，谢谢" }
    }

    @Test
    fun quickRepliesFillTheInputOrGoOutAsRichText() {
        login()
        mainWithSocket()
        val chat = openChat("S1001", "V1001")
        chat.binding.llAdd.quickReplyLayout.performClick()
        val replies = next(ChatQuickReplyActivity::class.java)
        waitUntil(message = "reply groups") { (replies.adapter?.itemCount ?: 0) > 0 }
        val groups = replies.binding.recycle
        // Finds the first group that holds a reply of replyType 1, which fills the input instead
        // of being sent.
        val textGroup = replies.adapter!!.items.indexOfFirst { g -> g.replyDTOList.any { it.replyType == 1 } }
        // Tapping a group's title_layout expands it, so its replies are bound in the nested list.
        groups.row(textGroup).findViewById<View>(R.id.title_layout)!!.performClick()
        idle()
        val reply = replies.adapter!!.items[textGroup].replyDTOList.indexOfFirst { it.replyType == 1 }
        groups.row(textGroup).findViewById<RecyclerView>(R.id.recycle)!!.row(reply).performClick()
        idle()
        // Choosing a text reply closes the picker and puts its content in the chat input without
        // sending it.
        assertTrue(replies.isFinishing)
        assertEquals(replies.adapter!!.items[textGroup].replyDTOList[reply].content, chat.binding.etContent.text.toString())

        // a rich-text reply is sent at once
        val rich = replies.adapter!!.items.flatMap { it.replyDTOList }.first { it.replyType != 1 }
        // The chat takes reply beans from EventBus; a reply of any other replyType is sent at once
        // and stored as RICH_TEXT.
        org.greenrobot.eventbus.EventBus.getDefault().post(rich)
        waitUntil(message = "rich text echoed") { chat.texts().last() == rich.content }
        assertEquals("RICH_TEXT", serverMessages("S1001").last().contentType)
    }

    @Test
    fun endingAChatClosesItOnTheServer() {
        login()
        mainWithSocket()
        val chat = openChat("S1001", "V1001")
        // Row 0 of the menu ends the chat, and the chat screen closes.
        menu(chat, 0)   // 结束对话
        waitUntil(message = "chat finished") { chat.isFinishing }
        // Staff 2's session info must list S1001 among the ended sessions and not among the open
        // ones.
        val info = (runBlocking { ApiRepository().getSessionInfo(2) } as ApiSuccessResponse).response
        assertTrue(info.sessionOffDTOList.any { it.sessionId == "S1001" })
        assertFalse(info.sessionOnDTOList.any { it.sessionId == "S1001" })

        // a message in the closed chat is refused: the server answers OFF_MSG and keeps nothing
        val recorder = Recorder().also { org.greenrobot.eventbus.EventBus.getDefault().register(it) }
        // Reopening the ended chat still loads its history, but sending in it is refused.
        val again = openChat("S1001", "V1001")
        again.binding.etContent.setText("还在吗？")
        again.binding.btnSend.performClick()
        // The refusal arrives as an OFF_MSG socket event. The message is neither shown nor stored,
        // so the count stays at the seeded 30.
        waitUntil(message = "OFF_MSG") { recorder.events.any { it.eventType == "OFF_MSG" } }
        assertFalse(again.texts().contains("还在吗？"))
        assertEquals(30, serverMessages("S1001").size)
    }

    @Test
    fun transferReassignsTheChat() {
        login()
        val chat = openChat("S1001", "V1001")
        menu(chat, 1)   // 转接对话
        val transfer = next(ChatTransferActivity::class.java)
        waitUntil(message = "groups") { (transfer.chatTransferAdapter?.itemCount ?: 0) == 2 }
        val ok = transfer.binding.titleView.findViewById<View>(R.id.tv_right_text)!!
        // Confirming with nobody picked only shows a toast and stays on the screen.
        ok.performClick()
        assertEquals("请选择客服", ShadowToast.getTextOfLatestToast())
        // a search keeps every group; a pick in another group clears the pick before it
        transfer.binding.etSearch.setText("in")   // lina (3) in the first group, zhaomin (5) in the second
        transfer.binding.tvSearch.performClick()
        // pickStaff waits for the groups, expands the given group and taps the given staff id
        // inside it.
        pickStaff(transfer, 0, 3)
        pickStaff(transfer, 1, 5)
        idle()
        // After the search each group holds only its one match, and the later pick in group 1
        // cleared the earlier one in group 0.
        assertEquals(listOf(false, true), transfer.chatTransferAdapter!!.items.map { it.staffDTOList.single().select })
        // Clearing the search brings all staff back, and 3 is picked again as the transfer target.
        transfer.binding.etSearch.setText("")
        transfer.binding.tvSearch.performClick()
        pickStaff(transfer, 0, 3)
        // The note typed here is carried into the session: the last stored message contains it.
        transfer.binding.etMark.setText("物流问题请跟进")
        ok.performClick()
        waitForToast("转接成功！")
        assertTrue(transfer.isFinishing)
        // A successful transfer closes both the transfer screen and the chat it was started from.
        assertTrue(chat.isFinishing)
        // Staff 3 (lina) now has S1001 among their open sessions.
        val lina3 = (runBlocking { ApiRepository().getSessionInfo(3) } as ApiSuccessResponse).response
        assertTrue(lina3.sessionOnDTOList.any { it.sessionId == "S1001" })
        assertTrue(serverMessages("S1001").last().content.contains("物流问题请跟进"))
    }

    @Test
    fun chatInfoSavesTheCustomerCardAndShowsTheVisitor() {
        login()
        val chat = openChat("S1001", "V1001")
        // the city list can't be had: the page (opened as the menu opens it) says so and closes
        // instead of asking again and again
        server.failing("api/common/cityData")
        // Launched directly, with the extras the menu passes, while the server fails city data
        // requests.
        val failed = launch(ChatDetailActivity::class.java, Intent(chat, ChatDetailActivity::class.java)
            .putExtra("SESSION_ID", "S1001").putExtra("VISITOR_ID", "V1001"))
        waitUntil(message = "page closed") { failed.isFinishing }
        // The server's failure message is shown as a toast, and failing(null) then clears the
        // failure.
        waitForToast("服务器内部错误")
        server.failing(null)

        menu(chat, 2)   // 对话信息
        val detail = next(ChatDetailActivity::class.java)
        val list = detail.supportFragmentManager.fragments
            .filterIsInstance<com.fennetia.fu.services.ui.chat.ChatDetailUserFragment>().single().binding.recycle
        // The customer card has five fields, and the title's right text reads 修改.
        waitUntil(message = "customer card") { (list.adapter?.itemCount ?: 0) == 5 }
        assertEquals("修改", detail.binding.titleView.findViewById<TextView>(R.id.tv_right_text)!!.text)
        val editor = list.row(4).findViewById<EditText>(R.id.content)!!   // 备注
        editor.setText("老客户，优先处理")
        // Tapping the title's right text saves the edited card; reading it back shows that the
        // remark field holds the new value.
        detail.binding.titleView.findViewById<View>(R.id.tv_right_text)!!.performClick()
        waitForToast("修改成功！")
        val saved = (runBlocking { ApiRepository().getClientUserInfo(null, "S1001", "V1001") } as ApiSuccessResponse).response
        assertEquals("老客户，优先处理", saved.fieldList.first { it.field == "remark" }.fieldValue)

        // the visitor's page
        detail.binding.viewPage.currentItem = 1
        // Switching the ViewPager to page 1 shows the visitor fragment, which loads the visitor's
        // id and IP.
        idle()
        val visitorInfo = detail.supportFragmentManager.fragments.filterIsInstance<ChatDetailInfoFragment>().single()
        waitUntil(message = "visitor info") { visitorInfo.binding.tvId.text == "V1001" }
        assertTrue(visitorInfo.binding.tvIp.text.isNotEmpty())
    }

    @Test
    @Config(qualifiers = "w320dp-h260dp")   // a short window (keyboard up, split screen): one row shows at a time
    fun chatInfoRowsScrolledThroughKeepTheirOwnValues() {
        login()
        // Opens chat info from the menu of a freshly opened chat.
        menu(openChat("S1001", "V1001"), 2)
        val detail = next(ChatDetailActivity::class.java)
        val list = detail.fragment<com.fennetia.fu.services.ui.chat.ChatDetailUserFragment>().binding.recycle
        waitUntil(message = "customer card") { (list.adapter?.itemCount ?: 0) == 5 }
        // down to 备注 and back: 姓名's row is used again for 备注, then 姓名 shows again
        repeat(20) { list.scrollBy(0, 20); idle() }
        // Twenty steps of 20px each way return to the top, with row views reused in between. 王建国
        // is the seeded name that row 0 must show again.
        repeat(20) { list.scrollBy(0, -20); idle() }
        assertEquals("王建国", list.row(0).findViewById<EditText>(R.id.content)!!.text.toString())
    }

    @Test
    fun theSocketServiceConnectsAndShowsItsNotification() {
        login()
        // Launching MainActivity makes the app start the socket service, which the base class
        // delivers to socketService.
        launch(MainActivity::class.java)
        waitUntil(message = "socket connected") { socketService.get().client?.isOpen == true }
        val notification = shadowOf(socketService.get()).lastForegroundNotification
        assertEquals("正在前台运行", notification.extras.getString(Notification.EXTRA_TEXT))
        // The connection identifies this staff as clientId 2 in tenant 1001.
        assertTrue(socketService.get().client.uri.query.contains("clientId=2&tenantId=1001"))
        // frames from the server become events the screens get: a visitor coming online reloads Home
        val recorder = Recorder().also { org.greenrobot.eventbus.EventBus.getDefault().register(it) }
        // A visitor connecting on S1001 makes the server send ONLINE_MSG, which reaches
        // subscribers as an event.
        visitor("S1001")
        waitUntil(message = "ONLINE_MSG") { recorder.events.any { it.eventType == "ONLINE_MSG" } }
        // a second start (Main created again) keeps the connection; a stop through the control stops the service
        val client = socketService.get().client
        // A second onStartCommand, with start id 2, must keep the existing connection instead of
        // opening a new one.
        socketService.startCommand(0, 2)
        assertSame(client, socketService.get().client)
        val app = RuntimeEnvironment.getApplication()
        // stopWebSocketService stops the service through the context, and Robolectric records this
        // as a stopped service.
        JWebSocketControl.instance.stopWebSocketService(app)
        assertEquals(WebSocketService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }
}
