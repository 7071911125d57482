/*
 * Hides an activity's soft keyboard through InputMethodManager. It uses the window token of the
 * focused view or, when nothing has focus, that of the decor view.
 */
package com.fennetia.fu.services.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object RxKeyboardTool {

    // 收起当前页面的软键盘；没有焦点控件时用 decorView 的窗口
    fun hideSoftInput(activity: Activity) {
        val view: View = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
