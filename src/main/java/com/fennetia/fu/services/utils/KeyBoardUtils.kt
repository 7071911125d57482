/*
 * Asks the system InputMethodManager to hide the soft keyboard of the window that a given view is
 * attached to.
 */
package com.fennetia.fu.services.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyBoardUtils {

    // 收起 view 所在窗口的软键盘
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
