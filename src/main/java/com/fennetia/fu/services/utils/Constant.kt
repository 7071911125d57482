/*
 * Reads and writes session state through SPUtils and checks password fields. The login is stored
 * as Gson JSON and parsed again on every read, so each read returns a new UserBean; changing that
 * object saves nothing until setLoginInfo is called. Password inputs get a character filter and a
 * 16-character cap, and a separate regex match decides whether their contents are acceptable.
 */
package com.fennetia.fu.services.utils

import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import com.fennetia.fu.services.model.UserBean
import com.google.gson.Gson

/**
 * Stored session state (login info, privacy consent) and the password rule.
 */
class Constant {

    companion object {
        private const val KEY_LOGIN_INFO = "login_info"
        private const val KEY_PRIVACY_AGREED = "privacy_agreed"

        // 密码：8-16位，须同时含数字、字母和特殊符号
        private val PWD_REGEX =
            Regex("^(?=.*[0-9])(?=.*[A-Za-z])(?=.*[^A-Za-z0-9])[\\x21-\\x7E]{8,16}$")

        /**
         * The logged-in staff, kept in SPUtils as JSON so it survives a restart; null when logged
         * out.
         */
        var loginInfo: UserBean?
            @JvmName("loginInfoValue") get() {
                val json = SPUtils.getString(KEY_LOGIN_INFO)
                // SPUtils returns an empty string for a missing key, so a login that was never
                // saved, or was cleared, reads as null.
                return if (json.isEmpty()) null else Gson().fromJson(json, UserBean::class.java)
            }
            @JvmName("loginInfoAssign") set(value) {
                SPUtils.set(KEY_LOGIN_INFO, value?.let { Gson().toJson(it) })
            }

        /**
         * On the JVM the property's accessors would also be named getLoginInfo and setLoginInfo,
         * so they are renamed to let these two functions keep those names.
         */
        fun getLoginInfo(): UserBean? = loginInfo

        fun setLoginInfo(userBean: UserBean?) {
            loginInfo = userBean
        }

        // 首次启动（从未选择过）为 false
        fun hasAgreedToPrivacyPolicy(): Boolean? = SPUtils.getString(KEY_PRIVACY_AGREED).toBoolean()

        fun setAgreedToPrivacyPolicy(agreed: Boolean) {
            SPUtils.set(KEY_PRIVACY_AGREED, agreed)
        }

        // 退出登录：清除登录信息，隐私同意与语言设置保留
        fun clearAllDataForOut() {
            loginInfo = null
        }

        fun getVersionName(context: Context?): String {
            if (context == null) return ""
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }

        // 密码输入只允许可见的 ASCII 字符，最长16位
        fun initEditPwdFilter(vararg editTexts: EditText) {
            val filter = InputFilter { source, start, end, _, _, _ ->
                val kept = source.subSequence(start, end).filter { it in '\u0021'..'\u007E' }
                // Returning null accepts the typed text unchanged. Otherwise only printable ASCII
                // is kept: pasting "ab c" inserts "abc", because the space lies outside '!'..'~'.
                if (kept.length == end - start) null else kept
            }
            editTexts.forEach { it.filters = arrayOf(filter, InputFilter.LengthFilter(16)) }
        }

        /**
         * A vararg parameter compiles to an array, so without its own JvmName this overload would
         * clash with the vararg one.
         */
        @JvmName("initEditPwdFilterArray")
        fun initEditPwdFilter(editTexts: Array<out EditText>) = initEditPwdFilter(*editTexts)

        // 每个输入框的内容都符合密码规则时为 true
        fun matcherEditPwd(vararg editTexts: EditText): Boolean =
            editTexts.all { PWD_REGEX.matches(it.text.toString()) }

        @JvmName("matcherEditPwdArray")
        fun matcherEditPwd(editTexts: Array<out EditText>): Boolean = matcherEditPwd(*editTexts)
    }
}
