/*
 * Downloads a file from a URL into a local folder, reports its progress and opens it once it is
 * complete. getPermission asks for the media read permissions and then calls download(url,
 * context), which collects the download(url, targetParent, context) flow on the main thread and
 * reposts one sticky DownloadFileEvent through EventBus. That flow first reuses a file already
 * saved under the same name, then skips URLs that urlList shows are already being fetched.
 * Otherwise it fetches the URL with OkHttp and hands the response to saveFile, which streams it to
 * a ".part" file and renames it when complete. Finished files are named by the MD5 hex of the URL
 * plus its extension, so saveFile and checkDownloadFile must build names the same way.
 */
package com.fennetia.fu.services.ui.chat.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import com.fennetia.fu.services.ui.chat.bean.DownloadFileEvent
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URLConnection
import java.net.UnknownHostException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.text.Charsets.UTF_8
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * Each instance has its own urlList and scope, so duplicate downloads are only detected within one
 * instance.
 */
class DownloadGO {


    /**
     * Holds the URLs whose download flow is running. The download flow adds an entry before the
     * request and removes it in onCompletion.
     */
    var urlList: MutableList<String> =  mutableListOf()
    /**
     * Collection runs on the main thread, so EventBus posts and startActivity happen there. The
     * network and file work is moved to IO by flowOn in the download flow.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Asks for the three media read permissions and starts download only when every one is
     * granted. A partial grant or a denial does nothing.
     */
    fun getPermission(url: String, context: Context) {
        XXPermissions.with(context)
            .permission(
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_VIDEO,
                Permission.READ_MEDIA_AUDIO
            )

            .request(object : OnPermissionCallback {

                // onDenied is not overridden, so a refusal gives no callback here.
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }

                    download(url, context)

                }


            })
    }

    /**
     * Starts a download and returns at once, without asking for permissions. A single
     * DownloadFileEvent is mutated and reposted as sticky for each status, so subscribers always
     * receive the same instance.
     */
    fun download(url: String, context: Context) {

        val time = System.currentTimeMillis()
        Log.d("===", "===time:$time")

        val targetDir = getDownloadTargetParentFile(context)
        Log.d("===", "===targetDir:$targetDir")
        val downloadFileEvent = DownloadFileEvent()
        downloadFileEvent.fileUrl = url
        scope.launch {
            download(url, targetDir.path, context).collect() {

                    when (it) {
                        is DownloadStatus.onProgress -> {
                            Log.d("===", "currentThread:${Thread.currentThread().name}")
                            Log.d("===", "progress：${it.progress}")
                            // The Long progress is narrowed to Int. The event keeps its last value
                            // when progress is null.
                            it.progress?.let { it1 -> downloadFileEvent.progress = it1.toInt() }
                            EventBus.getDefault().postSticky(downloadFileEvent)

                        }

                        is DownloadStatus.onSuccess -> {
                            Log.d("===", "耗时:${System.currentTimeMillis() - time}")
                            Log.d("===", "currentThread:${Thread.currentThread().name}")


                            Log.d("===", "onSuccess file：${it.file?.path}")
                            downloadFileEvent.downloadSuccess = true
                            downloadFileEvent.progress = 100
                            downloadFileEvent.localUrl = it.file?.path
                            EventBus.getDefault().postSticky(downloadFileEvent)
                            // This also runs when the file already existed, so a saved file is
                            // opened again without being fetched.
                            openFile(it.file!!.path, context)

                        }
                        is DownloadStatus.onFail -> {

                            Log.d("===", "下载失败 error：${it.error}")
                        }
                        else -> {
                            Log.d("===", "下载失败")
                        }

                    }

            }
            Log.d("===", "===处理完成")
        }
    }

    /**
     * Emits a single onSuccess for a file that already exists. For a URL already in flight it
     * emits nothing at all, so that collector sees no status. Otherwise it emits the progress and
     * result statuses of the fetch.
     */
    fun download(
        url: String,
        targetParent: String,
        context: Context
    ): Flow<DownloadStatus> {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var bufferedInputStream: BufferedInputStream? = null
        // Marks that this run added the URL to urlList, so only this run removes it.
        var fetching = false
        return flow {
            val file = checkDownloadFile(url, targetParent)
            if (file != null) {
                Log.d( "============", "文件已经存在")
                emit(DownloadStatus.onSuccess(file))
                return@flow
            }

            if (urlList.contains(url)) {
                Log.d("============" , "文件正在下载" )
                return@flow
            }

            urlList.add(url)
            fetching = true
            val request = Request.Builder().url(url).get().build()
            // execute blocks the calling thread, which flowOn(Dispatchers.IO) keeps off the main
            // thread.
            val response = OkHttpClient.Builder().build().newCall(request).execute()

            val code = response.code
            Log.d("===", "download: code :$code")
            Log.d("===", "download: response.isSuccessful :${response.isSuccessful}")
            // saveFile handles its own errors as onFail, so write failures do not reach this
            // flow's catch. The return keeps the trailing onFail from being emitted after a
            // success.
            if (response.isSuccessful) {
                saveFile(url, targetParent, response).collect {
                    emit(it)
                }
                return@flow
            } else {
                // The response is closed here because its body is never read on this path.
                response.close()
                if (code == 404) {
                    emit(DownloadStatus.onUrlUnknownFail())
                }
            }
            // Every unsuccessful response ends in onFail. A 404 is preceded by onUrlUnknownFail,
            // and other codes give only onFail.
            emit(DownloadStatus.onFail(null))
        }.catch { error ->
            Log.d("===", "catch:error:$error")
            // An unknown host emits onNetFail and then onFail as well. A 404 likewise emits
            // onUrlUnknownFail before onFail.
            if (error is UnknownHostException) {
                emit(DownloadStatus.onNetFail())
            }
            emit(DownloadStatus.onFail(null))
        }.onCompletion {
            // Clearing the URL here, on success, failure or cancellation, lets a later call try it
            // again. Only the flow that added it clears it, not a duplicate that returned early.
            if (fetching) urlList.remove(url)
            bufferedInputStream?.close()
            outputStream?.close()
            inputStream?.close()

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Opens the file with ACTION_VIEW in whatever app the system picks. NEW_TASK lets the call
     * work from a non-activity context.
     */
    fun openFile(filePath: String, context: Context){


        val intent = Intent()

        val file = File(filePath)
        // The type is guessed from the file name; one that gives none is opened as any type.
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "*/*"

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            //Granting Temporary Permissions to a URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FileProvider uses the package name as the authority. getUriForFile throws unless a
            // provider with that authority covers the download folder.
            val fileUri = FileProvider.getUriForFile(context, context.packageName, file)
            grantPermissions(context, intent, fileUri, false)
            intent.setDataAndType(fileUri, type)

        } else {
            intent.setDataAndType(
                Uri.fromFile(file),
                type
            )
        }

        // startActivity throws ActivityNotFoundException when no app handles the type.
        context.startActivity(intent)
    }

    /**
     * Adds read access to the intent, plus write access when writeAble is set. It then grants that
     * access on uri to every package whose activity matches the intent by default.
     */
    fun grantPermissions(context: Context, intent: Intent, uri: Uri?, writeAble: Boolean) {
        val flag =
            if (writeAble) Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION else Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(flag)
        val resInfoList = context.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(packageName, uri, flag)
        }
    }


    /**
     * Streams the response body in 8 KiB chunks to a temp file and emits progress whenever it has
     * risen by at least one whole percentage point. For example, with 200000 bytes the first chunk
     * gives 100*8192/200000 = 4 and the second gives 8.
     */
    fun saveFile(
        url: String,
        targetParent: String,
        response: Response,
    ): Flow<DownloadStatus> {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var bufferedInputStream: BufferedInputStream? = null
        var partFile: File? = null
        Log.d("===" , "1-2")
        return flow {
            val responseBody = response.body!!

            // contentLength is -1 when the length is unknown. Progress is then negative and never
            // emitted until the final 100.
            val contentLength = responseBody.contentLength()
            inputStream = responseBody.byteStream()

            Log.d("===", "contentLength:$contentLength")
            // The file name is the MD5 hex of the whole URL plus its fileType. checkDownloadFile
            // must build the same name, or a finished download will not be found.
            val fileType = fileType(url)
            Log.d("===", "fileType:$fileType")
            val md5String = md5String(url)

            val fileName =  md5String + fileType
            val file = File(targetParent , fileName)
            // Written under a name of its own and renamed once whole, so checkDownloadFile never
            // finds a file that is still being written or was cut off.
            partFile = File.createTempFile(fileName, ".part", File(targetParent))

            outputStream = FileOutputStream(partFile)

            val bytes = ByteArray(8 * 1024)
            bufferedInputStream = BufferedInputStream(inputStream!!, 8 * 1024)
            var currentLength: Long = 0
            var length = 0
            var preProgress: Long = 0
            while (bufferedInputStream!!.read(bytes, 0, bytes.size).also { length = it } != -1) {
                outputStream!!.write(bytes, 0, length)
                currentLength += length.toLong()
                val currentProgress = 100 * currentLength / contentLength
                Log.d("===", "currentProgress:${currentProgress} \n currentLength:$currentLength")
                if (currentProgress - preProgress >= 1) {
                    emit(DownloadStatus.onProgress(currentProgress))
                    preProgress = currentProgress
                }
            }
            partFile!!.renameTo(file)
            // 100 is always sent here, even if the loop already emitted it.
            emit(DownloadStatus.onProgress(100))
            emit(DownloadStatus.onSuccess(file))

        }.onCompletion {
            bufferedInputStream?.close()
            outputStream?.close()
            inputStream?.close()
            // Left only by a download that did not finish
            partFile?.delete()

        }.catch {
            Log.d("===" , "error:$it")
            emit(DownloadStatus.onFail(it))
        }
    }


    /**
     * Everything from the URL's last "." on, so "a/b.xlsx" gives ".xlsx", or nothing when that
     * holds a "/" (a dot only in the host or a folder).
     */
    private fun fileType(url: String) = url.substring(url.lastIndexOf(".")).takeUnless { it.contains("/") } ?: ""

    /**
     * outputFile is the folder path. The result is the existing file with the name saveFile would
     * give this URL, or null.
     */
    private fun checkDownloadFile(fileUrl: String, outputFile: String): File? {
        // A URL with no "." makes substring(-1) throw. Inside the download flow, that reaches the
        // flow's catch in download as onFail.
        val fileType = fileType(fileUrl)
        val md5String = md5String(fileUrl)
        Log.d("===" , "md5fileName:$md5String")
        val fileName =  md5String + fileType
        val file: File = File(outputFile,fileName)
        return if (file.exists()) {
            file
        } else null
    }


    //MD5摘要
    fun md5String(text: String): String {
        // Each digest byte becomes two lowercase hex digits, giving 32 characters. For example,
        // 0x0a turns into "a" and is padded to "0a", and -1 masks to 0xff and gives "ff".
        try {
            val sb = StringBuffer()
            val md5 = MessageDigest.getInstance("MD5")
            val digest: ByteArray = md5.digest(text.toByteArray(UTF_8))
            for (b in digest) {
                var i: Int = b.toInt() and 0xff
                var hexString = Integer.toHexString(i)
                if (hexString.length < 2) {
                    hexString = "0$hexString"
                }
                sb.append(hexString)
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * Above Android 10 this uses the app's own external files folder, and below that the shared
     * storage root. In both cases it uses a ChatFileDownload subfolder, which is created when
     * missing.
     */
    fun getDownloadTargetParentFile(context: Context): File {
        var path: String? = Environment.getExternalStorageDirectory().path
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            path = context.getExternalFilesDir(null)?.absolutePath
        }

        return File("$path/ChatFileDownload").apply {
            if (!exists() || !isDirectory) {
                mkdirs()
            }
        }

    }
}
