package com.fennetia.fu.services.utils

import android.util.Log
import com.orhanobut.logger.LogStrategy

/**
 * Writes Logger's lines to logcat, each under its own tag.
 */
class LogCatStrategy : LogStrategy {
    override fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag ?: "result", message)
    }
}
