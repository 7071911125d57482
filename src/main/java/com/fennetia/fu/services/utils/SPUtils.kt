package com.fennetia.fu.services.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one SharedPreferences file; init runs in App.onCreate before anything reads it.
 */
object SPUtils {

    private const val FILE_NAME = "duofu_sp"

    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    // 未保存时返回空字符串
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    // null 删除该键，其余按文本保存
    fun set(key: String, value: Any?) {
        if (value == null) sp.edit().remove(key).apply() else sp.edit().putString(key, value.toString()).apply()
    }
}
