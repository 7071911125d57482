/*
 * Drives one path through the app in a single test and prints each screen along the way. The path
 * covers the manifest's launcher activity, the privacy dialog, login with the seeded staff, each
 * main tab, and a message sent from a chat. Each step waits through AppTestBase helpers until the
 * expected state appears. report prints a screen's visible views and, when graphics run natively,
 * saves the screen as a numbered PNG.
 */
package com.fennetia.fu.services

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.fennetia.fu.services.ui.chat.ChatActivity
import com.fennetia.fu.services.ui.chat.HomeFragment
import com.fennetia.fu.services.ui.main.LoginActivity
import com.fennetia.fu.services.ui.main.MainActivity
import java.io.File
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog

/**
 * The README's run: the replacement server, then the app from its launcher activity (with App),
 * used as a staff member would, reporting what each screen shows; a PNG of each under
 * target/run/ where Robolectric's native graphics works (x86).
 */
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class AppRun : AppTestBase() {

    /**
     * Counts the screens reported so far. The count heads each printout and prefixes each PNG
     * name, so the files sort in the order they were visited.
     */
    private var screen = 0
    private val out = File("target/run").apply { mkdirs() }

    private fun report(name: String, root: View) {
        screen++
        println("\n== Screen $screen: $name ==")
        // EditText is matched before TextView because it is a TextView; an empty input prints its
        // hint instead. An image prints only when it has both an id and a drawable, and it is
        // named by its resource entry.
        allViews(root).filter { it.isShown }.forEach { view ->
            when (view) {
                is EditText -> println("  [input] ${view.text.ifEmpty { view.hint ?: "" }}")
                is TextView -> if (view.text.isNotBlank()) println("  ${view.text.toString().replace('\n', ' ')}")
                is ImageView -> if (view.id != View.NO_ID && view.drawable != null) println("  [image] ${view.resources.getResourceEntryName(view.id)}")
            }
        }
        // Drawing needs native graphics and a laid-out root; otherwise only the text is printed.
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE && root.width > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Each run of characters that are not ASCII letters or digits becomes one underscore,
            // so screen 3, "MainActivity tab 1 对话", is saved as 03-MainActivity_tab_1_.png.
            val png = File(out, "%02d-%s.png".format(screen, name.replace(Regex("[^A-Za-z0-9]+"), "_")))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (picture: ${png.path})")
        }
    }

    private fun report(activity: Activity) = report(activity.javaClass.simpleName, activity.window.decorView)

    private fun report(name: String, dialog: Dialog) = report(name, dialog.window!!.decorView)

    @Test
    fun run() {
        println("replacement server: ${server.baseUrl()} (socket ${server.socketUrl()})")
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = launch(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher)
        idle()
        report(splash)
        val consent = ShadowDialog.getLatestDialog()
        report("privacy dialog", consent)

        // Agreeing makes the app start LoginActivity; next checks that this is the screen that was
        // started and launches it.
        consent.findViewById<View>(R.id.tv_agree)!!.performClick()
        val login = next(LoginActivity::class.java)
        idle()
        report(login)
        login.binding.etAccount.setText(TENANT)
        login.binding.etName.setText(ACCOUNT)
        login.binding.etPwd.setText(PASSWORD)
        login.binding.llAgree.performClick()
        login.binding.tvLogin.performClick()
        waitForToast("登录成功！")

        val main = next(MainActivity::class.java)
        val home = main.fragment<HomeFragment>()
        // Tab 1 is reported only after Home has listed sessions and the socket service's client is
        // open, so the printout shows loaded data.
        waitUntil(message = "sessions") { (home.homeChatAdapter?.itemCount ?: 0) > 0 }
        waitUntil(message = "socket") { socketService.get().client?.isOpen == true }
        report("MainActivity tab 1 对话", main.window.decorView)
        listOf("访客", "留言", "历史", "我的").forEachIndexed { i, tab ->
            main.binding.tab.getChildAt(i + 1).performClick()
            settle(1000)   // the tab's replies
            report("MainActivity tab ${i + 2} $tab", main.window.decorView)
        }

        main.binding.tab.getChildAt(0).performClick()
        idle()
        // Position 1 is the first chat, because position 0 holds the list's header.
        home.binding.chatRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chat = next(ChatActivity::class.java)
        waitUntil(message = "chat history") { (chat.mAdapter?.itemCount ?: 0) > 0 }
        chat.binding.etContent.setText("您好，这里是示例客服，请问有什么可以帮您？")
        chat.binding.btnSend.performClick()
        // The sent text appears only once the server echoes it back, so the wait is on the
        // adapter's last item.
        waitUntil(message = "sent message echoed") { chat.mAdapter!!.items.last().content.startsWith("您好，这里是示例客服") }
        report(chat)
    }
}
