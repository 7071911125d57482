package com.fennetia.fu.services.ui.chat.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.fennetia.fu.services.App
import java.io.File

/**
 * Name, size and copy of a file picked through the system document picker (a content:// uri).
 */
object MediaStoreFileInfo {

    private val resolver: ContentResolver get() = App.instance.contentResolver

    /**
     * "file.<扩展名>" from the uri's MIME type, e.g. "file.pdf", so it can be checked by name;
     * the display name when the type is unknown.
     */
    fun getFileExtensionUsingMimeType(context: Context, uri: Uri): String? {
        val extension = context.contentResolver.getType(uri)
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        return if (extension != null) "file.$extension" else getFileName(uri)
    }

    // 文件字节数，取不到时为 0
    fun getFileSize(uri: Uri): Long {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return File(uri.path ?: return 0).length()
        query(uri, OpenableColumns.SIZE)?.toLongOrNull()?.let { return it }
        return try {
            resolver.openFileDescriptor(uri, "r")?.use { it.statSize.coerceAtLeast(0) } ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun getFileName(uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.lastPathSegment
        return query(uri, OpenableColumns.DISPLAY_NAME) ?: uri.lastPathSegment
    }

    // 通过流把 uri 内容拷贝到 file
    fun saveUriToFile(uri: Uri, file: File) {
        file.parentFile?.mkdirs()
        resolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
    }

    fun getFileNameFromPath(path: String): String = path.substringAfterLast('/')

    private fun query(uri: Uri, column: String): String? = try {
        resolver.query(uri, arrayOf(column), null, null, null)?.use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }
}
