/*
 * Gates scoped-storage file handling on the running device's API level.
 */
package com.fennetia.fu.services.ui.chat.util

import android.os.Build

object BuildVerUtil {

    // Android 10 起使用分区存储，文件需经 ContentResolver 读取
    fun isApi29OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
