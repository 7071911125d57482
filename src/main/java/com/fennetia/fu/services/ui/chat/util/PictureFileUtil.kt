/*
 * Provides helpers for chat attachments: single-item image and video pickers, system document
 * pickers, reading a video's duration and saving its first frame as a PNG, measuring a file's size
 * locally or over HTTP, and choosing a directory for outgoing files. getFileSize calls
 * getFileLength. For a URL-shaped path, getFileLength asks the server; otherwise it resolves the
 * path through getFileByPath and isFile, and byte2FitMemorySize then formats the byte count. The
 * object holds no state, and saveBitmap and getSendTargetParentFile create their directories on
 * demand.
 */
package com.fennetia.fu.services.ui.chat.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import com.fennetia.fu.services.App
import com.fennetia.fu.services.utils.picture.CoilEngine
import com.fennetia.fu.services.utils.picture.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PictureFileUtil {


    /**
     * The picker result comes back through the given launcher, so the launcher must already be
     * registered; GIFs can be selected and the grid shows four columns.
     */
    fun openGalleryPic(mContext: Activity, launcher: ActivityResultLauncher<Intent>) {
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .isGif(true)
            .setImageEngine(CoilEngine())
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(launcher)
    }

    /**
     * Uses the same single-selection flow as openGalleryPic, but for videos, loaded through the
     * Glide engine with preview turned on.
     */
    fun openGalleryVideo(mContext: Activity, launcher: ActivityResultLauncher<Intent>) {
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofVideo())
            .setImageSpanCount(4)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isPreviewImage(true)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(launcher)
    }

    /**
     * Returns a two-slot array: slot 0 holds the duration metadata in milliseconds (null if
     * absent) and slot 1 holds the path of the saved first-frame thumbnail (null if saving
     * failed).
     */
    fun getBitmapForFile(filePath: String): Array<String?> {
        val res = arrayOfNulls<String>(2)
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(filePath)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val videoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val videoHeight =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)

            // Frame at the very start of the video, used as the thumbnail
            val bitmap = mmr.getFrameAtTime(0L)

            res[0] = duration
            res[1] = saveBitmap(bitmap)
        } catch (e: IOException) {
            throw RuntimeException(e)
        } finally {
            // The retriever holds native resources, so it is released on success and on failure.
            mmr.release()
        }
        return res
    }

    /**
     * Writes to filesDir/duofu/images/ and names the file with the pattern yyyyMMddHHmmssSSS.png.
     * Returns the absolute path, or null on IOException. A null bitmap throws instead of returning
     * null.
     */
    private fun saveBitmap(bitmap: Bitmap?): String? {
        val root = App.instance.filesDir.toString() + "/duofu/images/"


        val file = File(root)
        if (!file.exists()) {
            file.mkdirs()
        }
        // Names have millisecond resolution, so two saves in the same millisecond map to one file
        // and the second save overwrites the first.
        val currentTime: String =
            SimpleDateFormat("yyyyMMddHHmmssSSS").format(Date()) + ".png"
        val chatImagePath = File(root, currentTime)
        try {
            // PNG is lossless, so the quality value 80 has no effect; use closes the stream even
            // if compress throws.
            FileOutputStream(chatImagePath).use { stream ->
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 80, stream)
                stream.flush()
            }
            return chatImagePath.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 任意文件类型
     */
    fun openFile(launcher: ActivityResultLauncher<Intent>) {
        // The chosen document's URI is delivered to the launcher's callback, and any MIME type is
        // accepted.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        launcher.launch(intent)
    }

    /**
     * Unlike openFile, the result arrives in the activity's onActivityResult, tagged with
     * requestCode.
     */
    fun openDocument(mContext: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        mContext.startActivityForResult(intent, requestCode)
    }

    fun getFileSize(filePath: String): String {
        val fileLength: Long = getFileLength(filePath)
        // A -1 from getFileLength (missing file, blank path or non-200 response) becomes an empty
        // string instead of a formatted size.
        return if (fileLength == -1L) {
            ""
        } else byte2FitMemorySize(fileLength)
    }

    fun getFileLength(filePath: String): Long {
        if (filePath.matches(Regex("[a-zA-z]+://[^\\s]*"))) {
            try {
                val url = URL(filePath)
                val conn: HttpURLConnection = (url.openConnection() as HttpURLConnection)
                // Asking for identity encoding stops the server from compressing the body, so
                // Content-Length gives the real size; contentLengthLong is -1 when that header is
                // missing.
                conn.setRequestProperty(
                    "Accept-Encoding",
                    "identity"
                )
                conn.connect()
                try {
                    return if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        conn.contentLengthLong
                    } else -1
                } finally {
                    conn.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return getFileLength(getFileByPath(filePath))
    }

    fun getFileLength(file: File?): Long {
        // Returns -1 for null, a missing path or a directory.
        return if (!isFile(file)) -1 else file!!.length()
    }

    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * Uses binary units with three decimals. For example, 1536 gives 1536/1024 = 1.500KB, and
     * 1048576 falls into the MB branch as 1.000MB; the default locale decides the decimal
     * separator.
     */
    fun byte2FitMemorySize(byteNum: Long): String {
        return when {
            byteNum < 0 -> {
                "shouldn't be less than zero!"
            }
            byteNum < 1024 -> {
                java.lang.String.format(Locale.getDefault(), "%.3fB", byteNum.toDouble())
            }
            byteNum < 1048576 -> {
                java.lang.String.format(Locale.getDefault(), "%.3fKB", byteNum.toDouble() / 1024)
            }
            byteNum < 1073741824 -> {
                java.lang.String.format(
                    Locale.getDefault(),
                    "%.3fMB",
                    byteNum.toDouble() / 1048576
                )
            }
            else -> {
                java.lang.String.format(
                    Locale.getDefault(),
                    "%.3fGB",
                    byteNum.toDouble() / 1073741824
                )
            }
        }
    }


    fun getFileByPath(filePath: String?): File? {
        // A null, empty or whitespace-only path yields null, which getFileLength turns into -1.
        return if (isSpace(filePath)) null else File(filePath)
    }

    private fun isSpace(s: String?): Boolean {
        if (s == null) return true
        var i = 0
        val len = s.length
        while (i < len) {
            if (!Character.isWhitespace(s[i])) {
                return false
            }
            ++i
        }
        return true
    }

    fun getFileExtensionFromPath(string: String): String {
        // Keeps the text after the last dot, so "clip.tar.gz" gives "gz"; with no dot, lastIndexOf
        // is -1 and the whole string is returned.
        val indexOf: Int = string.lastIndexOf(".") + 1
        return string.substring(indexOf)
    }


    fun isOkExtension(path: String?): Boolean {
        // Guesses from the name alone and is true only when a type is known and is not image,
        // video or audio; both "a.png" and a name with no recognised extension give false.
        val type: String? = URLConnection.guessContentTypeFromName(path)
        return !(type == null || type.startsWith("image") || type.startsWith("video") || type.startsWith(
            "audio"
        ))
    }

    /**
     * Environment.getExternalStorageDirectory() -> storage/emulated/0
     *
     * @return sdk>29 -> /storage/emulated/0/Android/data/PACKAGE_NAME/files/MySend
     * sdk<=29 -> storage/emulated/0/MySend
     */
    fun getSendTargetParentFile(context: Context): File {
        var parentPath = Environment.getExternalStorageDirectory().path
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // getExternalFilesDir returns null when shared storage is unavailable, which makes the
            // !! throw.
            parentPath = context.getExternalFilesDir(null)!!.absolutePath
        }
        val file = File("$parentPath/MySend")
        if (!file.exists() || !file.isDirectory) {
            file.mkdirs()
        }
        return file
    }
}
