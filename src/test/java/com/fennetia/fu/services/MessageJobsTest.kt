/*
 * Drives the visitor, leave-message and history screens under Robolectric against the test server,
 * then checks both the screens and what the server stored. Most tests start from messages(), which
 * logs in, opens MainActivity on the 留言 tab and waits for the five seeded leave messages. Actions
 * go through clicks, popup views and dialogs, and waitUntil polls for the asynchronous reload that
 * each one causes. A fresh ApiRepository reads server state back, so marks, replies and transfers
 * are confirmed beyond the UI. Where timing with the socket matters, a test either turns
 * startSocket off or waits for the socket to open before it acts.
 */
package com.fennetia.fu.services

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiSuccessResponse
import com.fennetia.fu.services.ui.chat.ChatActivity
import com.fennetia.fu.services.ui.chat.ChatTransferActivity
import com.fennetia.fu.services.ui.history.HistoryFragment
import com.fennetia.fu.services.ui.main.MainActivity
import com.fennetia.fu.services.ui.msg.CreateOrderActivity
import com.fennetia.fu.services.ui.msg.LeaveMessageDetailActivity
import com.fennetia.fu.services.ui.msg.LeaveMsgChatActivity
import com.fennetia.fu.services.ui.msg.MessageFragment
import com.fennetia.fu.services.ui.msg.MsgFilterActivity
import com.fennetia.fu.services.ui.visitor.VisitorFragment
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Visitors, leave messages (list, filters, manage mode, their chat, detail and order screens) and
 * history.
 */
class MessageJobsTest : AppTestBase() {

    /**
     * Returns both the activity and the fragment. Waiting for all five rows gives later checks a
     * known full, unfiltered list to compare against.
     */
    private fun messages(): Pair<MainActivity, MessageFragment> {
        login()
        val main = launch(MainActivity::class.java)
        // Idling after the click lets the fragment attach before fragment() looks it up.
        main.binding.tab.getChildAt(2).performClick()   // the 留言 tab
        idle()
        val fragment = main.fragment<MessageFragment>()
        // Five is the number of seeded leave messages for the tenant, the same count the
        // data-layer test expects for an unfiltered query.
        waitUntil(message = "leave messages") { fragment.mDatas.size == 5 }
        return main to fragment
    }

    /**
     * Compares names as a set, so the checks ignore row order.
     */
    private fun MessageFragment.names() = mDatas.map { it.getFieldValue("name") }.toSet()

    /**
     * Reads leave messages straight from the server, not from the screen, to confirm what an
     * action actually stored.
     */
    private fun leaveMessages() = (runBlocking { ApiRepository().getLeaveMsgListNew(mapOf("tenantId" to TENANT)) } as ApiSuccessResponse).response

    @Test
    fun visitorGroupsFillWhenTheSocketReportsAndOpenTheChat() {
        login()
        val visitors = launch(MainActivity::class.java).fragment<VisitorFragment>()
        val list = visitors.binding.expandListview
        // The groups only appear once visitors are reported, so the test waits until both groups
        // exist before it reads any counts.
        waitUntil(message = "visitor groups") { list.expandableListAdapter?.groupCount == 2 }
        val adapter = list.expandableListAdapter
        assertEquals(3, adapter.getChildrenCount(0))   // 访问中
        assertTrue(adapter.getChildrenCount(1) > 0)    // 已离开
        assertEquals(View.GONE, visitors.binding.emptyLayout.root.visibility)
        list.expandGroup(0)
        idle()
        // With group 0 expanded, position 0 is its header and position 1 is the first visitor
        // under it.
        list.performItemClick(list, 1, 0)              // the first visitor of 访问中
        val chat = next(ChatActivity::class.java)
        // A chat opened from the visitor list keeps its chat layout hidden.
        assertEquals(View.GONE, chat.binding.chatLayout.visibility)
    }

    @Test
    fun theListFollowsTheStatusPopTheFilterScreenAndRefresh() {
        val (main, fragment) = messages()
        // the search box: a visitor's name, then cleared
        fragment.binding.edtSearch.setText("孙先生")
        // The search starts on the editor's search action; clearing the text below reloads the
        // full list without firing one.
        fragment.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil(message = "searched by name") { fragment.names() == setOf("孙先生") }
        fragment.binding.edtSearch.setText("")
        waitUntil(message = "search cleared") { fragment.mDatas.size == 5 }

        fragment.binding.ivArowDown.performClick()
        idle()
        // The popup's views are looked up by id, so the popup must already be shown, after idle(),
        // before this lookup.
        popupView<View>(R.id.tv_has_handle_pop).performClick()
        waitUntil(message = "handled only") { fragment.names() == setOf("周女士", "李女士") }
        assertEquals("已处理", fragment.binding.tvAllMessage.text)
        fragment.binding.ivArowDown.performClick()
        idle()
        // When the popup opens again, the status that was chosen last is drawn in the main colour.
        assertEquals(main.getColor(R.color.main_color), popupView<TextView>(R.id.tv_has_handle_pop).currentTextColor)
        popupView<View>(R.id.tv_todo_handle_pop).performClick()
        waitUntil(message = "unhandled only") { fragment.names() == setOf("张三", "孙先生", "刘女士") }
        assertEquals("未处理", fragment.binding.tvAllMessage.text)

        // the filter screen: web source, last seven days
        fragment.binding.titleLaytout.findViewById<View>(R.id.iv_right_img)!!.performClick()
        val filter = next(MsgFilterActivity::class.java)
        filter.binding.tvAllMethod.performClick()
        // single() fails unless the dialog holds exactly one NumberPicker. Setting it to 1 and
        // confirming shows 网站 as the source.
        allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<NumberPicker>().single().value = 1
        clickInLatestDialog("确定")
        assertEquals("网站", filter.binding.tvAllMethod.text)
        filter.binding.ll7Day.performClick()
        filter.binding.tvSure.performClick()
        // The filters applied here leave only 张三's message.
        waitUntil(message = "filtered") { fragment.names() == setOf("张三") }

        // pull to refresh reloads with the same filters
        runBlocking { ApiRepository().batchModify("V1006", 1001, 2) }   // 张三's is handled elsewhere
        fragment.binding.refreshLayout.autoRefresh()
        waitUntil(message = "refreshed") { fragment.mDatas.isEmpty() }
    }

    @Test
    fun theFilterScreenSendsItsRangeOnlyWhileTheRangeIsPicked() {
        val (_, fragment) = messages()
        // The expected range text uses the same yyyy-MM-dd pattern that the screen displays.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(java.util.Date())
        fun filterScreen(): MsgFilterActivity {
            fragment.binding.titleLaytout.findViewById<View>(R.id.iv_right_img)!!.performClick()
            return next(MsgFilterActivity::class.java)
        }
        fun MsgFilterActivity.pickRange(button: String) {
            binding.llBetwTime.performClick()
            clickInLatestDialog(button)   // the picker opens on today for both ends
        }

        // a range picked again stays picked
        filterScreen().apply {
            pickRange("确定")
            pickRange("确定")
            // Picking a second time keeps a single today-to-today range instead of clearing it.
            assertEquals("($today~$today)", binding.tvCustomSelectTime.text.toString())
            binding.tvSure.performClick()
        }
        // Of the seeded messages, only 张三's falls on today.
        waitUntil(message = "today's") { fragment.names() == setOf("张三") }

        // a picked range, then reset: no range
        filterScreen().apply {
            pickRange("确定")
            binding.tvReset.performClick()
            binding.tvSure.performClick()
        }
        // Five rows again means no range and no other filter were sent.
        waitUntil(message = "reset") { fragment.mDatas.size == 5 }

        // Sets a today filter first, so the cancel case below is shown to remove a range that was
        // active.
        filterScreen().apply { binding.llToday.performClick(); binding.tvSure.performClick() }
        waitUntil(message = "today's again") { fragment.names() == setOf("张三") }

        // the picker cancelled: no range
        filterScreen().apply {
            pickRange("取消")
            binding.tvSure.performClick()
        }
        waitUntil(message = "cancelled") { fragment.mDatas.size == 5 }
    }

    @Test
    fun manageModeMarksTheCheckedMessageHandled() {
        val (_, fragment) = messages()
        // Manage mode shows the edit bar and a check box on each row.
        fragment.binding.tvManageMesage.performClick()
        idle()
        assertEquals(View.VISIBLE, fragment.binding.llMsgEdit.visibility)
        val index = fragment.mDatas.indexOfFirst { it.getFieldValue("name") == "孙先生" }
        // The row is found by its index in mDatas, which relies on the adapter's positions
        // following mDatas order.
        fragment.binding.messageView.row(index).findViewById<View>(R.id.iv_msg_check)!!.performClick()
        assertTrue(fragment.mDatas[index].isCheck)
        fragment.binding.tvMadeHasHandle.performClick()
        // Marking reloads the list, so the wait watches the reloaded data for handleStatus 1 on
        // 孙先生's row.
        waitUntil(message = "reloaded after marking") { fragment.mDatas.firstOrNull { it.getFieldValue("name") == "孙先生" }?.handleStatus == 1 }
        assertEquals(View.GONE, fragment.binding.llMsgEdit.visibility)
        // Only the checked row's visitor, V1007, is marked on the server; V1006 stays unhandled at
        // 0.
        assertEquals(1, leaveMessages().first { it.visitorId == "V1007" }.handleStatus)
        assertEquals(0, leaveMessages().first { it.visitorId == "V1006" }.handleStatus)
    }

    @Test
    fun leaveMessageChatRepliesAndTransfers() {
        // 张三 wrote 24 times after the leave message: a full page of 20 and an older one of 5
        login()
        // The session is looked up on the server before any screen opens, so the visitor can write
        // into it first.
        val sessionId = leaveMessages().first { it.visitorId == "V1006" }.sessionId
        val visitor = visitor(sessionId)
        // 24 visitor messages plus the leave message make the 25 the server must store.
        repeat(24) { visitor.say("TEXT", "追问$it") }
        waitUntil(message = "stored") { serverMessages(sessionId).size == 25 }
        visitor.closeBlocking()   // only now: a close drops the frames still queued

        val (_, fragment) = messages()
        waitUntil(message = "socket connected") { socketService.get().client?.isOpen == true }
        val index = fragment.mDatas.indexOfFirst { it.getFieldValue("name") == "张三" }
        fragment.binding.messageView.row(index).performClick()
        val chat = next(LeaveMsgChatActivity::class.java)
        assertEquals("张三", chat.binding.titleView.getTitle().text)
        // The first load shows the newest 20 of the 25 messages.
        waitUntil(message = "newest page") { chat.mAdapter!!.items.size == 20 }
        // each pull prepends the next older page, the short last one only once
        repeat(2) {
            assertTrue(chat.binding.refresh.autoRefresh())
            waitUntil(message = "pull finished") { chat.binding.refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        }
        assertEquals(25, chat.mAdapter!!.items.size)
        // Once every page has loaded, the oldest message comes first, and that message is the
        // leave message itself.
        assertEquals("LEAVE_MSG", chat.mAdapter!!.items.first().contentType)

        chat.binding.tvReply.performClick()
        idle()
        popupView<View>(R.id.tv_reply_content).performClick()
        // Submitting with an empty box only shows a toast.
        assertEquals("请输入回复内容再提交", ShadowToast.getTextOfLatestToast())
        popupView<EditText>(R.id.edt_reply_text).setText("已催促仓库发货")
        popupView<View>(R.id.tv_reply_content).performClick()
        // The reply shows up as the last item in the chat.
        waitUntil(message = "reply echoed") { chat.mAdapter!!.items.last().content == "已催促仓库发货" }

        chat.binding.titleView.findViewById<View>(R.id.tv_right_text)!!.performClick()
        val transfer = next(ChatTransferActivity::class.java)
        // After staff is chosen with pickStaff(transfer, 0, 3), the server records staffId 3 for
        // this leave message, as checked below.
        pickStaff(transfer, 0, 3)
        transfer.binding.titleView.findViewById<View>(R.id.tv_right_text)!!.performClick()
        waitForToast("转接成功！")
        // A successful transfer closes the chat screen.
        assertTrue(chat.isFinishing)
        assertEquals(3, leaveMessages().first { it.visitorId == "V1006" }.staffId)
    }

    @Test
    fun detailScreenShowsHistoryAndMarksHandled() {
        login()
        val bean = leaveMessages().first { it.visitorId == "V1006" }
        LeaveMessageDetailActivity.start(launch(MainActivity::class.java), bean)
        val detail = next(LeaveMessageDetailActivity::class.java)
        // Waits until the loaded history includes the LEAVE_MSG item, then finds that item's row
        // by its adapter index.
        waitUntil(message = "history") { detail.mAdapter!!.items.any { it.contentType == "LEAVE_MSG" } }
        val row = detail.binding.listLeaveMsg.row(detail.mAdapter!!.items.indexOfFirst { it.contentType == "LEAVE_MSG" })
        assertEquals("张三", row.findViewById<TextView>(R.id.tv_from_name)!!.text)
        assertEquals("13900000001", row.findViewById<TextView>(R.id.tv_from_phone)!!.text)
        detail.binding.titleView.findViewById<View>(R.id.iv_right_img)!!.performClick()
        idle()
        clickInLatestDialog("设为已处理")
        waitForToast("处理成功")
        // Once the message is handled, the reply button is hidden and the server stores
        // handleStatus 1.
        assertEquals(View.GONE, detail.binding.tvReply.visibility)
        assertEquals(1, leaveMessages().first { it.visitorId == "V1006" }.handleStatus)

        detail.binding.titleView.findViewById<View>(R.id.tv_right_text2)!!.performClick()
        // The second right-hand title action opens the order screen.
        next(CreateOrderActivity::class.java)
    }

    @Test
    fun orderDeadlinePickerReportsTheDate() {
        val order = launch(CreateOrderActivity::class.java)
        order.binding.tvSelectEndTime.performClick()
        clickInLatestDialog("确定")
        val today = Calendar.getInstance()
        // The picker opens on today, so confirming it reports today's date. Calendar months start
        // at 0, so 1 is added: MONTH 0 is shown as 1 for January.
        assertEquals(
            "选择的日期:----${today.get(Calendar.YEAR)}--${today.get(Calendar.MONTH) + 1}--${today.get(Calendar.DAY_OF_MONTH)}",
            ShadowToast.getTextOfLatestToast()
        )
    }

    @Test
    fun historyPagesFiltersAndOpensAChat() {
        startSocket = false   // its connection would reload the first page while the test pages on
        login()
        val main = launch(MainActivity::class.java)
        main.binding.tab.getChildAt(3).performClick()   // the 历史 tab
        idle()
        val history = main.fragment<HistoryFragment>()
        val adapter = history.historyAdapter!!
        // The first page holds 20 rows.
        waitUntil(message = "first page") { adapter.items.size == 20 }
        // The expected count after loading more is the server's unfiltered totalCount.
        val total = (runBlocking { ApiRepository().getMsgHistory(1, 1001, null, null, null, null) } as ApiSuccessResponse).response.totalCount
        history.binding.refresh.autoLoadMore()
        // the last, short page ends with the "no more" footer
        waitUntil(message = "second page") { adapter.items.size == total && history.helper!!.afterAdapterList.isNotEmpty() }
        // Waits for the load-more to settle so that the next action cannot overlap it.
        waitUntil(message = "load-more finished") { history.binding.refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }

        // the filter screen: a visitor's name
        history.binding.titleView.findViewById<View>(R.id.iv_right_img)!!.performClick()
        val filter = next(MsgFilterActivity::class.java)
        filter.binding.edtVisitorName.setText("张三")
        filter.binding.tvSure.performClick()
        // The filtered list is non-empty and every visitName in it contains 张三.
        waitUntil(message = "filtered by name") { adapter.items.isNotEmpty() && adapter.items.all { it.visitName.contains("张三") } }
        // A filtered first page shows no end-of-list footer.
        assertTrue(history.helper!!.afterAdapterList.isEmpty())

        history.binding.recycle.row(0).performClick()
        val chat = next(ChatActivity::class.java)
        // The chat receives the clicked row's sessionId as its SESSION_ID extra.
        assertEquals(adapter.items[0].sessionId, chat.intent.getStringExtra("SESSION_ID"))
        assertEquals(View.GONE, chat.binding.chatLayout.visibility)

        // a destroyed history page leaves no filter receiver behind
        main.supportFragmentManager.beginTransaction().remove(history).commitNow()
        // Once the fragment is removed, no receiver is left registered for the history filter's
        // action string.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(Intent("com.df.history.filter,data")))
    }
}
