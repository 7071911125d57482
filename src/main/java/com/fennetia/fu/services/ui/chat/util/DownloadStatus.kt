package com.fennetia.fu.services.ui.chat.util

import java.io.File

/**
 * What a DownloadGO download reports as it goes.
 */
sealed class DownloadStatus {
    // 进度，0-100
    class onProgress(val progress: Long?) : DownloadStatus()

    class onSuccess(val file: File?) : DownloadStatus()

    class onFail(val error: Throwable?) : DownloadStatus()

    // 地址不存在（404）
    class onUrlUnknownFail : DownloadStatus()

    // 网络不可用
    class onNetFail : DownloadStatus()
}
