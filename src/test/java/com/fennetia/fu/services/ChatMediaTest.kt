/*
 * Robolectric tests that drive ChatActivity through sending and receiving media against the test
 * server from AppTestBase. Each test calls openChat first, which sets the shared chat field that
 * every helper reads. Send tests then feed a picker, recorder or document result into the
 * activity, wait until the server's last message for session S1001 has the expected content type,
 * and compare the bytes fetched from the sent URL with what was picked. Receive tests have a
 * visitor push messages, tap the new last row, and check the image viewer dialog, the player
 * intent, the voice animation or the download screen.
 */
package com.fennetia.fu.services

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.fennetia.fu.services.model.ChatTransmitBundle
import com.fennetia.fu.services.socket.JWebSocketControl
import com.fennetia.fu.services.ui.chat.ChatActivity
import com.fennetia.fu.services.ui.chat.FileDownloadActivity
import com.fennetia.fu.services.ui.chat.VideoPlayerActivity
import com.fennetia.fu.services.ui.chat.bean.MessageExt
import com.fennetia.fu.services.ui.chat.bean.SendMessageBody
import com.fennetia.fu.services.ui.main.MainActivity
import com.fennetia.fu.services.ui.widgets.chat.RecordButton
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/**
 * Sending media (image, video, voice, file: each uploaded, then sent over the socket) and opening
 * what a visitor sent (viewer, player, voice, file download).
 */
class ChatMediaTest : AppTestBase() {

    /**
     * Set only by openChat; pick, png, recordVoice and chooseDocument read it, so calling them
     * before openChat throws UninitializedPropertyAccessException.
     */
    private lateinit var chat: ChatActivity

    /**
     * Logs in, brings up main with its socket, then launches ChatActivity with the bundle passed
     * as JSON under the "data" extra.
     */
    private fun openChat(): ChatActivity {
        login()
        mainWithSocket()
        val data = ChatTransmitBundle("S1001", "V1001", "", "", "V1001", "USER", true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("data", Gson().toJson(data))
        chat = launch(ChatActivity::class.java, intent)
        // Blocks until history has loaded at least one row, so the later itemCount - 1 lookups
        // never ask for row -1.
        waitUntil(message = "history") { (chat.mAdapter?.itemCount ?: 0) > 0 }
        return chat
    }

    /**
     * Writes a 10x10 PNG into the chat cache; these are the dimensions the image test expects back
     * in the sent ext.
     */
    private fun png(name: String): File = File(chat.cacheDir, name).apply {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        writeBytes(out.toByteArray())
    }

    /**
     * The click must start an activity for result; that captured intent is answered with RESULT_OK
     * and a PictureSelector result holding just this one item, as if the user had chosen it.
     */
    private fun pick(button: View, media: LocalMedia) {
        allowPickerTap()
        button.performClick()
        val picker = shadowOf(chat).nextStartedActivityForResult.intent
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    /**
     * Returns the newest server message for S1001 and checks that it has the given type and sender
     * "2", which is the staff side here, as the own-voice message in the receive test shows.
     */
    private fun lastSent(type: String) = serverMessages("S1001").last().also {
        assertEquals(type, it.contentType)
        assertEquals("2", it.senderId)
    }

    /**
     * Uploading comes before sending and runs asynchronously, so tests poll for the message here
     * rather than reading it at once.
     */
    private fun waitForSent(type: String) = waitUntil(message = "$type sent") { serverMessages("S1001").last().contentType == type }

    /** A clip picked in the video picker, with what the device's decoder gives for it: its first frame. */
    private fun pickVideo(video: File) {
        // Registers a frame at time 0 for this path, so the app's cover extraction gets an 8x8
        // bitmap; that cover is what the video test expects to find non-empty on the server.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.absolutePath), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        pick(chat.binding.llAdd.rlVideo, LocalMedia().apply {
            // The duration is in milliseconds; the video test expects 12 in ext, so 12_500 ms ends
            // up as 12 seconds rather than 13.
            path = video.absolutePath; realPath = video.absolutePath; width = 320; height = 240; duration = 12_500; mimeType = "video/mp4"
        })
    }

    /** Holds the voice button for three seconds while the microphone gives [bytes]. */
    private fun recordVoice(bytes: ByteArray) {
        // Granted before the touch, so the button's recording starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val button: RecordButton = chat.binding.btnAudio
        val now = SystemClock.uptimeMillis()
        // DOWN at time now starts recording; the UP below reuses now as its downTime so both
        // events belong to one gesture.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // the microphone: what the recorder writes to its file while the button is held
        val file = RecordButton::class.java.getDeclaredField("audioFile").apply { isAccessible = true }.get(button) as File
        file.writeBytes(bytes)
        // Advances the main looper clock by three seconds while the button is held; that length is
        // what the voice test expects as a duration of 3.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val up = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, up, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    /** Picks [file] in the system's document picker. */
    private fun chooseDocument(file: File) {
        val app = RuntimeEnvironment.getApplication()
        chat.binding.llAdd.rlFile.performClick()
        val request = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        // The authority is the package name, so the manifest must declare a provider with that
        // authority; getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        val uri = FileProvider.getUriForFile(app, app.packageName, file)
        // The chosen document comes back only as the result intent's data URI, the same shape a
        // real document picker returns.
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun anImageIsUploadedThenSent() {
        openChat()
        val image = png("photo.png")
        pick(chat.binding.llAdd.rlPhoto, LocalMedia().apply {
            path = image.absolutePath; realPath = image.absolutePath; width = 10; height = 10; mimeType = "image/png"
        })
        // Right after the pick, before any upload finishes, the last row is a local upload
        // placeholder rather than an IMAGE message.
        assertEquals("TYPE_SIMULATED_UPLOAD", chat.mAdapter!!.items.last().contentType)
        waitForSent("IMAGE")
        val sent = lastSent("IMAGE")
        assertArrayEquals(image.readBytes(), URL(sent.content).readBytes())
        Gson().fromJson(sent.ext, MessageExt::class.java).let { assertEquals(10, it.width); assertEquals(10, it.height) }
        // the row bound again (scrolled back into view) neither uploads nor sends again
        val count = serverMessages("S1001").size
        // Rebinding the last row is how it would be bound again on scrolling; settle lets that
        // bind run before the message count is compared.
        chat.mAdapter!!.notifyItemChanged(chat.mAdapter!!.itemCount - 1)
        settle()
        assertEquals(count, serverMessages("S1001").size)
    }

    @Test
    fun aVideoIsUploadedWithItsCoverThenSent() {
        openChat()
        // The bytes 0..255 repeat eight times, so the byte comparison below catches truncation or
        // reordering, not just a wrong length.
        val video = File(chat.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        pickVideo(video)
        waitForSent("VIDEO")
        val sent = lastSent("VIDEO")
        assertArrayEquals(video.readBytes(), URL(sent.content).readBytes())
        assertTrue(URL(sent.coverUrl).readBytes().isNotEmpty())
        // Width comes straight from the picked LocalMedia; 12 is the 12_500 ms duration in whole
        // seconds.
        Gson().fromJson(sent.ext, MessageExt::class.java).let { assertEquals(320, it.width); assertEquals(12, it.duration) }
    }

    @Test
    fun aVoiceRecordingIsUploadedThenSent() {
        openChat()
        // 1500 bytes of 7 stand in for the recording; the same array is rebuilt below to compare
        // against the uploaded file.
        recordVoice(ByteArray(1500) { 7 })
        waitForSent("AUDIO")
        val sent = lastSent("AUDIO")
        assertArrayEquals(ByteArray(1500) { 7 }, URL(sent.content).readBytes())
        // 3 is the number of seconds the button was held in recordVoice.
        assertEquals(3, Gson().fromJson(sent.ext, MessageExt::class.java).duration)
    }

    @Test
    fun aDocumentIsCheckedCopiedUploadedThenSent() {
        openChat()
        val app = RuntimeEnvironment.getApplication()
        // A PNG picked through the document picker is rejected with an unsupported-type toast, and
        // nothing is sent for it.
        chooseDocument(File(app.filesDir, "screen.png").apply { writeBytes(png("screen.png").readBytes()) })
        assertEquals("不支持的类型!", ShadowToast.getTextOfLatestToast())

        // A non-ASCII name checks that the file name survives the copy and upload unchanged into
        // ext.
        val doc = File(app.filesDir, "报价单.pdf").apply { writeText("%PDF-1.4 quote") }
        chooseDocument(doc)
        waitForSent("FILE")
        val sent = lastSent("FILE")
        assertEquals("%PDF-1.4 quote", URL(sent.content).readText())
        Gson().fromJson(sent.ext, MessageExt::class.java).let {
            assertEquals("报价单.pdf", it.fileName)
            assertEquals(doc.length(), it.fileSize)
            // The file type keeps its leading dot.
            assertEquals(".pdf", it.fileType)
        }
    }

    @Test
    fun aRefusedUploadStopsItsProgressAndSaysSo() {
        openChat()
        // From here on the server refuses every upload, so none of the three sends below should
        // reach the message list.
        server.refuseUploads()
        val count = serverMessages("S1001").size
        fun failed() {
            // The placeholder row is fetched before the failure arrives; its progress view must
            // end up GONE rather than spinning forever.
            val row = chat.binding.charRv.row(chat.mAdapter!!.itemCount - 1)
            waitForToast("上传失败")
            waitUntil(message = "progress stopped") { row.findViewById<View>(R.id.chat_item_progress)!!.visibility == View.GONE }
        }
        chooseDocument(File(RuntimeEnvironment.getApplication().filesDir, "报价单.pdf").apply { writeText("%PDF-1.4 quote") })
        failed()
        recordVoice(ByteArray(1500) { 7 })
        failed()
        // the cover goes up through the API's upload, which takes it; the clip is refused
        pickVideo(File(chat.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) })
        failed()
        // No failed upload led to a message being sent.
        assertEquals(count, serverMessages("S1001").size)
    }

    @Test
    fun receivedImageVideoAndVoiceOpen() {
        openChat()
        val visitor = visitor("S1001")
        val media = server.baseUrl() + "files/seed-img/avatar.png"
        visitor.say("IMAGE", media, """{"width":10,"height":10}""")
        waitUntil(message = "image row") { chat.mAdapter!!.items.last().contentType == "IMAGE" }
        // Tapping the picture opens a dialog rather than an activity, so the latest dialog is
        // inspected.
        chat.binding.charRv.row(chat.mAdapter!!.itemCount - 1).findViewById<View>(R.id.bivPic)!!.performClick()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        assertNotNull((viewer.window!!.decorView as android.view.ViewGroup).allViews().firstOrNull { it is ImageView })

        // The video's URL points at a text file; only the URL handed to the player is checked, so
        // its content is never decoded.
        visitor.say("VIDEO", server.baseUrl() + "files/seed-doc/return-guide.txt", """{"width":320,"height":240,"duration":3}""")
        waitUntil(message = "video row") { chat.mAdapter!!.items.last().contentType == "VIDEO" }
        chat.binding.charRv.row(chat.mAdapter!!.itemCount - 1).findViewById<View>(R.id.ivPlay)!!.performClick()
        val player = next(VideoPlayerActivity::class.java)
        assertEquals(server.baseUrl() + "files/seed-doc/return-guide.txt", player.intent.getStringExtra("videoUrl"))

        val voice = server.baseUrl() + "files/seed-doc/return-guide.txt"
        // Registers 3000 ms of duration and no preparation delay for this URI, so the shadow
        // player prepares and the voice plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.parse(voice)), ShadowMediaPlayer.MediaInfo(3000, 0))
        visitor.say("AUDIO", voice, """{"duration":3}""")
        waitUntil(message = "voice row") { chat.mAdapter!!.items.last().contentType == "AUDIO" }
        val row = chat.binding.charRv.row(chat.mAdapter!!.itemCount - 1)
        row.findViewById<View>(R.id.rlAudio)!!.performClick()
        // Playback starts asynchronously; idling lets the row start its speaker animation.
        idle()
        val animation = row.findViewById<View>(R.id.ivAudio)!!.background as android.graphics.drawable.AnimationDrawable
        assertTrue(animation.isRunning)

        // voices without ext (no duration) show 0: the visitor's, and this staff's own sent from elsewhere
        visitor.say("AUDIO", voice)
        waitUntil(message = "voice row without ext") { chat.mAdapter!!.items.last().let { it.contentType == "AUDIO" && it.ext.isEmpty() } }
        // With no ext, the duration label shows 0.
        assertEquals("0 ''", chat.binding.charRv.row(chat.mAdapter!!.itemCount - 1).findViewById<android.widget.TextView>(R.id.tvDuration)!!.text.toString())
        // Sent as the staff member (source "2") straight over the socket, bypassing the chat
        // screen, to stand for the same account sending from elsewhere.
        val own = SendMessageBody().apply { msgType = "AUDIO"; sessionId = "S1001"; sourceClientId = "2"; targetClientId = "USER_S1001"; msgContent = voice }
        // The socket frame is a JSON array of the event name followed by the body, itself
        // JSON-encoded as a string.
        JWebSocketControl.instance.sendMsg(Gson().toJson(arrayOf("pushMsgEvent", Gson().toJson(own))))
        waitUntil(message = "own voice kept") { serverMessages("S1001").last().senderId == "2" }
        // Relaunching with the same intent reloads history from the server, so the last row is the
        // stored own voice, not the live one.
        val again = launch(ChatActivity::class.java, chat.intent)
        waitUntil(message = "history") { (again.mAdapter?.itemCount ?: 0) > 0 }
        assertEquals("0 ''", again.binding.charRv.row(again.mAdapter!!.itemCount - 1).findViewById<android.widget.TextView>(R.id.tvDuration)!!.text.toString())
    }

    /**
     * Flattens the tree depth first, each parent before its children.
     */
    private fun android.view.ViewGroup.allViews(): List<View> =
        (0 until childCount).flatMap { i -> getChildAt(i).let { listOf(it) + ((it as? android.view.ViewGroup)?.allViews() ?: emptyList()) } }

    /** The download screen of a file the visitor sends, tapped in the chat, with the media permissions granted. */
    private fun openReceivedFile(url: String, name: String): FileDownloadActivity {
        // fileSize is fixed at 165 whatever the URL; fileType is the name's suffix with a dot,
        // e.g. "return-guide.txt" gives ".txt".
        visitor("S1001").say("FILE", url, """{"fileSize":165,"fileName":"$name","fileType":".${name.substringAfterLast('.')}"}""")
        // Waits on the URL rather than the type, since earlier rows in the chat may also be FILE
        // messages.
        waitUntil(message = "file row") { chat.mAdapter!!.items.last().content == url }
        chat.binding.charRv.row(chat.mAdapter!!.itemCount - 1).findViewById<View>(R.id.chat_item_layout_content)!!.performClick()
        val download = next(FileDownloadActivity::class.java)
        assertEquals(name, download.binding.fileNameTv.text)
        // Permissions are granted only after the screen opens and before any tap on the download
        // button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        return download
    }

    /** Taps 点击打开: what the viewer the app starts reads through the content URI it is given. */
    private fun opened(download: FileDownloadActivity): ByteArray {
        // Meant for a file already downloaded: the tap then starts a viewer instead of
        // downloading, and the bytes are read back through the URI the viewer was given.
        download.binding.downloadBtn.performClick()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return RuntimeEnvironment.getApplication().contentResolver.openInputStream(open.data!!)!!.use { it.readBytes() }
    }

    @Test
    fun aReceivedFileDownloadsAndOpens() {
        openChat()
        val url = server.baseUrl() + "files/seed-doc/return-guide.txt"
        val download = openReceivedFile(url, "return-guide.txt")
        download.binding.downloadBtn.performClick()
        // The button label switches from download to open only when the download completes.
        waitUntil(message = "downloaded") { download.binding.downloadBtn.text == "点击打开" }
        // Downloads land in ChatFileDownload under the app's external files dir; this test expects
        // exactly one file there.
        val saved = File(download.getExternalFilesDir(null), "ChatFileDownload").listFiles()!!.single()
        assertArrayEquals(URL(url).readBytes(), saved.readBytes())
        assertEquals(100, download.binding.progress.progress)
        download.binding.downloadBtn.performClick()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("content", open.data!!.scheme)
        // The MIME type is derived from the .txt name.
        assertEquals("text/plain", open.type)
    }

    @Test
    fun aFileIsReportedDownloadedOnlyWhenWhole() {
        openChat()
        val url = server.baseUrl() + "files/seed-doc/return-guide.txt"
        val download = openReceivedFile(url, "return-guide.txt")
        val folder = File(download.getExternalFilesDir(null), "ChatFileDownload")
        // tapped again while the first download waits for its body: done only once the file is whole
        server.holdDownloads()
        download.binding.downloadBtn.performClick()
        // The file already exists in the folder while its body is held, so the folder's contents
        // cannot show whether a download finished.
        waitUntil(message = "download begun") { folder.list()!!.isNotEmpty() }
        download.binding.downloadBtn.performClick()
        settle()
        // A second tap while the body is pending still leaves the label on download: the partial
        // file does not count as downloaded.
        assertEquals("点击下载", download.binding.downloadBtn.text)
        server.releaseDownloads(false)
        waitUntil(message = "downloaded") { download.binding.downloadBtn.text == "点击打开" }
        assertArrayEquals(URL(url).readBytes(), opened(download))

        // a download whose connection drops before the body: the next tap fetches the file again
        val picture = server.baseUrl() + "files/seed-img/avatar.png"
        val second = openReceivedFile(picture, "avatar.png")
        server.holdDownloads()
        second.binding.downloadBtn.performClick()
        // More than one file, because the first download's file is still in the folder.
        waitUntil(message = "download begun") { folder.list()!!.size > 1 }
        server.releaseDownloads(true)
        // After the dropped connection, this tap must fetch again; the wait below passes only once
        // the whole picture arrives.
        second.binding.downloadBtn.performClick()
        waitUntil(message = "downloaded") { second.binding.downloadBtn.text == "点击打开" }
        assertArrayEquals(URL(picture).readBytes(), opened(second))
    }
}
