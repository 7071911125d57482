/*
 * Exercises the Mine tab and its settings screens under Robolectric. Each change is checked on
 * screen, in the login info stored in Constant, and on the server through serverUser() or a fresh
 * ApiRepository. Tests log in first wherever a screen needs a user, then drive clicks, popups and
 * activity results, and use waitUntil and waitForToast for replies that arrive asynchronously. The
 * logout and expiry tests also follow the socket service and the activities that get started, to
 * confirm the app returns to LoginActivity with the login info cleared.
 */
package com.fennetia.fu.services

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.fennetia.fu.services.http.ApiRepository
import com.fennetia.fu.services.http.base.ApiSuccessResponse
import com.fennetia.fu.services.socket.WebSocketService
import com.fennetia.fu.services.ui.main.H5Activity
import com.fennetia.fu.services.ui.main.LoginActivity
import com.fennetia.fu.services.ui.main.MainActivity
import com.fennetia.fu.services.ui.mine.AboutUsActivity
import com.fennetia.fu.services.ui.mine.AppRuleActivity
import com.fennetia.fu.services.ui.mine.ChangePwdActivity
import com.fennetia.fu.services.ui.mine.LanguageActivity
import com.fennetia.fu.services.ui.mine.MessageSettingsActivity
import com.fennetia.fu.services.ui.mine.MineFragment
import com.fennetia.fu.services.ui.mine.SettingsActivity
import com.fennetia.fu.services.ui.mine.UserInfoActivity
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.SPUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The Mine tab's jobs: profile, work status, profile editing, password, message settings,
 * language, about and rules, logout, and an expired login.
 */
class MineJobsTest : AppTestBase() {

    /**
     * Launches a new MainActivity and returns the MineFragment inside it.
     */
    private fun mine(): MineFragment = launch(MainActivity::class.java).fragment()

    private fun clickRightText(root: View) = root.findViewById<TextView>(R.id.tv_right_text)!!.performClick()

    @Test
    fun profileHeaderRefreshesFromTheServerOnResume() {
        val user = login()
        // The name is changed on the server before the screen opens, so the new name can only
        // reach the header through the refresh on resume.
        runBlocking {
            ApiRepository().changeUserInfo(user.id, "张伟（新）", user.outNickName, user.avatar, user.phone, user.mail, user.qq, user.wechat)
        }
        val mine = mine()
        waitUntil(message = "header refreshed") { mine.binding.tvName.text == "张伟（新）" }
        assertEquals("KF002", mine.binding.tvNumber.text)
        assertEquals("在线", mine.binding.tvStatus.text)
        assertEquals("v1.0.0", mine.binding.tvVersion.text)
        // The refreshed user is also written back into the stored login info.
        assertEquals("张伟（新）", Constant.getLoginInfo()?.nickName)
    }

    @Test
    fun workStatusChangesOnTheServerAndOnScreen() {
        login()
        val mine = mine()
        mine.binding.rlStatus.performClick()
        idle()
        val list = popupView<RecyclerView>(R.id.recycle)
        // Popup list rows are bound after layout, so the test waits for the holder at position 0
        // before clicking it.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()   // 离线
        waitUntil(message = "status offline") { mine.binding.tvStatus.text == "离线" }
        // Choosing 离线 stores onlineStatus 0 on the server.
        assertEquals(0, serverUser().onlineStatus)
    }

    @Test
    fun profileFieldsAndAvatarSaveOnTheServer() {
        login()
        val info = launch(UserInfoActivity::class.java)
        assertEquals("张伟", info.binding.tvName.text)
        assertEquals(ACCOUNT, info.binding.tvAccount.text)
        info.binding.rlNick.performClick()
        idle()
        popupView<EditText>(R.id.et_name).setText("小张")
        popupView<View>(R.id.tv_sure).performClick()
        waitUntil(message = "nickname saved") { info.binding.tvNick.text == "小张" }
        assertEquals("小张", serverUser().outNickName)
        // Editing the nickname changes only outNickName; nickName stays 张伟.
        assertEquals("张伟", serverUser().nickName)

        // the avatar: the picker's result is uploaded, then saved as the profile's avatar
        val before = Constant.getLoginInfo()!!.avatar
        allowPickerTap()
        info.binding.rlPhoto.performClick()
        // The picker's intent is kept so that a result can be returned to it.
        val picker = shadowOf(info).nextStartedActivityForResult.intent
        // A five-byte file, so the size of the upload can be checked at the end.
        val photo = File(info.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val picked = LocalMedia().apply { path = photo.absolutePath; realPath = photo.absolutePath }
        // Returns the picked file as the picker's OK result, which starts the upload and then the
        // profile save.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        // The stored avatar only changes once both the upload and the save have finished.
        waitUntil(message = "avatar saved") { Constant.getLoginInfo()!!.avatar != before }
        val avatar = serverUser().avatar
        assertEquals(Constant.getLoginInfo()!!.avatar, avatar)
        // Fetching the saved avatar address returns the same five bytes, so the profile points to
        // the uploaded file.
        assertEquals(5, java.net.URL(avatar).readBytes().size)

        info.binding.rlChangePwd.performClick()
        next(ChangePwdActivity::class.java)
    }

    @Test
    fun passwordChangeChecksThenLogsOut() {
        login()
        val screen = launch(ChangePwdActivity::class.java)
        val b = screen.binding
        b.etPwdOld.setText("Wrong@1234")
        b.etPwdNew.setText("Newp@5678")
        b.etPwdSure.setText("Newp@5679")
        clickRightText(b.titleView)
        // New and confirm passwords differ, Newp@5678 against Newp@5679, and the toast appears at
        // once, with no wait for a reply.
        assertEquals("确认密码与新密码不一致", ShadowToast.getTextOfLatestToast())
        b.etPwdSure.setText("Newp@5678")
        clickRightText(b.titleView)
        // With matching new passwords, the wrong old password is refused by the server, so this
        // toast arrives asynchronously.
        waitForToast("原密码错误")
        b.etPwdOld.setText(PASSWORD)
        clickRightText(b.titleView)
        waitForToast("修改成功，请重新登录")
        assertTrue(server.requested.none { "Pwd=" in it })   // no password in any address
        next(LoginActivity::class.java)
        // The new password now logs in on the server.
        assertTrue(runBlocking { ApiRepository().login(TENANT, ACCOUNT, "Newp@5678") } is ApiSuccessResponse)
    }

    @Test
    fun eachMessageSwitchSavesItsOwnField() {
        login()
        val b = launch(MessageSettingsActivity::class.java).binding
        // Vibrate starts on for this user.
        assertTrue(b.switchVibrate.isChecked)
        b.switchVibrate.performClick()
        waitUntil(message = "vibrate saved") { Constant.getLoginInfo()!!.vibrateStatus == 0 }
        // Each switch saves only its own field: after vibrate is turned off, push and notice stay
        // 1 while vibrate becomes 0.
        serverUser().let { assertEquals(listOf(1, 1, 0), listOf(it.pushStatus, it.backNoticeStatus, it.vibrateStatus)) }
        b.switchNotification.performClick()
        waitUntil(message = "notice saved") { Constant.getLoginInfo()!!.backNoticeStatus == 0 }
        b.switchNewChat.performClick()
        waitUntil(message = "push saved") { Constant.getLoginInfo()!!.pushStatus == 0 }
        // With push turned off, the new-message switch is unchecked as well.
        assertFalse(b.switchNewMessage.isChecked)
        serverUser().let { assertEquals(listOf(0, 0, 0), listOf(it.pushStatus, it.backNoticeStatus, it.vibrateStatus)) }

        // a refused save puts the switch back
        Constant.setLoginInfo(Constant.getLoginInfo()!!.apply { pushStatus = 7 })
        repliesHeld { b.switchVibrate.performClick() }
        // While replies are held back, the switch already shows the flip to on; after the refusal
        // it returns to off and the server keeps 0.
        assertTrue(b.switchVibrate.isChecked)
        waitUntil(message = "switch flipped back") { !b.switchVibrate.isChecked }
        assertEquals(0, serverUser().vibrateStatus)
    }

    @Test
    fun languageIsSavedAndApplied() {
        login()
        // The language row is hidden in Settings, so the test launches the language screen
        // directly.
        assertEquals(View.GONE, launch(SettingsActivity::class.java).binding.rlLanguage.visibility)
        val screen = launch(LanguageActivity::class.java)
        val list = screen.binding.languageRv
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        // Position 2 in the list is English.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.rl_language)!!.performClick()   // English
        idle()
        clickRightText(screen.binding.titleView)
        assertEquals("en", SPUtils.getString("LANGUAGE_SET"))
        // The choice is stored as "en" under LANGUAGE_SET and also applied as the application
        // locale.
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // MainActivity restarts with CLEAR_TASK, so no earlier screen remains in the task.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aboutAndRulesOpenTheirPages() {
        val about = launch(AboutUsActivity::class.java)
        // The about title joins the app name and the version.
        assertEquals("示例客服 v1.0.0", about.binding.tvName.text)
        about.binding.tvBackNo.performClick()
        assertEquals("查询APP备案号", next(H5Activity::class.java).intent.getStringExtra("title"))
        val rules = launch(AppRuleActivity::class.java)
        rules.binding.tvServiceRule.performClick()
        assertEquals("https://www.service-site.example/tos.html", next(H5Activity::class.java).intent.getStringExtra("url"))
        rules.binding.tvPrivaryRule.performClick()
        assertEquals("https://www.service-site.example/app_privacy.html", next(H5Activity::class.java).intent.getStringExtra("url"))
    }

    @Test
    fun logoutEndsTheTokenAndStopsTheSocket() {
        val user = login()
        val mine = mine()
        waitUntil(message = "socket connected") { socketService.get().client?.isOpen == true }
        // Clears earlier starts so the next started activity checked is the one that logout
        // causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        mine.binding.tvLogout.performClick()
        waitForToast("退出登录成功")
        assertNull(Constant.getLoginInfo())
        next(LoginActivity::class.java)
        // Logout stops WebSocketService.
        assertEquals(WebSocketService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService.component?.className)
        socketService.destroy()   // as the system does with a stopped service that nothing binds
        assertNull(socketService.get().client)
        // After logout the old token is rejected with code 999.
        assertEquals(999, runBlocking { ApiRepository().getUserInfo(user.token) }.code)
    }

    @Test
    fun anExpiredLoginGoesBackToLogin() {
        val user = login()
        runBlocking { ApiRepository().loginOut() }   // the token ends elsewhere; the app still holds it
        // Storing the user again after logout leaves the app holding a token the server no longer
        // accepts.
        Constant.setLoginInfo(user)
        mine()
        waitForToast("登录已过期，请重新登录")
        assertNull(Constant.getLoginInfo())
        // Other screens may start before LoginActivity, so the loop skips started activities until
        // it finds LoginActivity or runs out.
        var started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        while (started != null && started.component?.className != LoginActivity::class.java.name) {
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals(LoginActivity::class.java.name, started?.component?.className)
    }
}
