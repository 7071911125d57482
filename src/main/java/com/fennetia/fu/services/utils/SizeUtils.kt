/*
 * Converts dp to px at the system density, rounding to nearest: 10.5dp at density 1.5 gives 15.75
 * + 0.5, truncated to 16.
 */
package com.fennetia.fu.services.utils

import android.content.res.Resources

object SizeUtils {

    // dp 转 px，按系统屏幕密度四舍五入
    fun dp2px(dpValue: Float): Int =
        (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
