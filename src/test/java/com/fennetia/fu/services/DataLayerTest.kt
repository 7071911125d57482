/*
 * Checks the repository the view models call by calling it directly inside runBlocking against the
 * test server. A call that needs a token only succeeds after login() or repository.login; without
 * a valid token the reply carries code 999. The tests cover how each reply maps to one of the four
 * result types, the token ending at logout, paging of session messages and history by twenty, and
 * which seeded leave messages each filter returns.
 */
package com.fennetia.fu.services

import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiEmptyResponse
import com.fennetia.fu.services.http.base.ApiErrorResponse
import com.fennetia.fu.services.http.base.ApiFailedResponse
import com.fennetia.fu.services.http.base.ApiSuccessResponse
import com.fennetia.fu.services.utils.Constant
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The data layer through ApiRepository, as the view models call it, against the replacement server.
 */
class DataLayerTest : AppTestBase() {

    private val repository = ApiRepository()

    @Test
    fun resourceTableIsJoined() {
        // The app name resolves through Robolectric's application, which shows the app's own
        // string resources are available to these tests.
        assertEquals("示例客服", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }

    @Test
    fun executeHttpSortsRepliesIntoTheFourOutcomes() = runBlocking {
        // data -> success
        val login = repository.login(TENANT, ACCOUNT, PASSWORD)
        assertTrue(login is ApiSuccessResponse)
        // The login result is stored so that the calls after it in this test run as this user.
        Constant.setLoginInfo((login as ApiSuccessResponse).response)
        assertEquals("zhangwei", login.response.loginAccount)
        // a wrong password -> failed, with the server's code and message
        val wrong = repository.login(TENANT, ACCOUNT, "Wrong@1234")
        assertTrue(wrong is ApiFailedResponse)
        // A wrong password still returns a reply from the server, with code 500 and its message,
        // so it maps to failed rather than error.
        assertEquals(500, wrong.code)
        assertEquals("账号或密码错误", wrong.msg)
        // null data -> empty
        assertTrue(repository.closeSession("S1001") is ApiEmptyResponse)
        // an exception (the file to upload is missing) -> error
        assertTrue(repository.fileUpload(File("/no/such/file.jpg")) is ApiErrorResponse)
    }

    @Test
    fun callsWithoutAValidTokenAreExpired() = runBlocking {
        // No login has happened yet in this test, so the call goes out without a valid token and
        // the reply carries code 999.
        val noLogin = repository.getSessionInfo(2)
        assertEquals(999, noLogin.code)
        login()
        assertTrue(repository.getSessionInfo(2) is ApiSuccessResponse)
        // Logout returns no data, so it maps to the empty result.
        assertTrue(repository.loginOut() is ApiEmptyResponse)
        // the stored token ended with the logout
        assertEquals(999, repository.getSessionInfo(2).code)
    }

    @Test
    fun historyAndMessagesPageByTwenty() = runBlocking {
        login()
        val first = (repository.querySessionMessage("S1001", 1, 20) as ApiSuccessResponse).response
        val second = (repository.querySessionMessage("S1001", 2, 20) as ApiSuccessResponse).response
        // 30 messages at 20 per page: page 1 holds 20 and page 2 holds the remaining 10.
        assertEquals(30, first.totalCount)
        assertEquals(20, first.items.size)
        assertEquals(10, second.items.size)
        // page 1 is the newest twenty, oldest first; page 2 the ten before them
        assertEquals("不客气，还有其他问题随时联系我们！", first.items.last().content)
        assertEquals("你好，我想查一下订单物流", second.items.first().content)
        // Page 2 is older than page 1: its newest message is no later than page 1's oldest.
        assertTrue(second.items.last().createAt <= first.items.first().createAt)

        val history = (repository.getMsgHistory(1, 1001, null, null, null, null) as ApiSuccessResponse).response
        val historyPage2 = (repository.getMsgHistory(2, 1001, null, null, null, null) as ApiSuccessResponse).response
        assertEquals(20, history.items.size)
        // Page 2 holds what is left after the first twenty, so this only holds while totalCount is
        // between 21 and 40.
        assertEquals(history.totalCount - 20, historyPage2.items.size)
        val named = (repository.getMsgHistory(1, 1001, null, "", "", "张三") as ApiSuccessResponse).response
        // The name filter must return at least one row, and only rows whose visitName contains 张三.
        assertTrue(named.items.isNotEmpty() && named.items.all { it.visitName.contains("张三") })
        val today = (repository.getMsgHistory(1, 1001, 0, "", "", "") as ApiSuccessResponse).response
        // With 0 as the third argument, the result must be non-empty and smaller than the
        // unfiltered total.
        assertTrue(today.items.size in 1 until history.totalCount)
    }

    @Test
    fun leaveMessageFiltersReturnTheSeededOnes() = runBlocking {
        login()
        suspend fun names(map: Map<String, String>) =
            (repository.getLeaveMsgListNew(map) as ApiSuccessResponse).response.map { it.getFieldValue("name") }.toSet()
        assertEquals(setOf("张三", "孙先生", "周女士", "李女士", "刘女士"), names(mapOf("tenantId" to TENANT)))
        assertEquals(setOf("张三", "孙先生", "刘女士"), names(mapOf("tenantId" to TENANT, "handleStatus" to "0")))
        assertEquals(setOf("孙先生", "李女士"), names(mapOf("tenantId" to TENANT, "source" to "2")))
        // The range is computed at run time, so the three expected names must be those whose
        // messages fall within the last seven days of the run date.
        val week = com.fennetia.fu.services.utils.TimesUtils.getLast7DayData()
        assertEquals(
            setOf("张三", "孙先生", "周女士"),
            names(mapOf("tenantId" to TENANT, "dateStart" to week.dateStart, "dateEnd" to week.dateEnd))
        )
    }
}
