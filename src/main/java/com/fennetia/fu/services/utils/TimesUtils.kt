/*
 * Builds TimeBetweenBean ranges of whole days, counted back from the device's current date, with
 * the start and end formatted as text.
 */
package com.fennetia.fu.services.utils

import com.fennetia.fu.services.model.TimeBetweenBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Whole-day ranges ending today, as "yyyy-MM-dd 00:00:00" .. "yyyy-MM-dd 23:59:59".
 */
object TimesUtils {

    fun getTodayData(): TimeBetweenBean = daysBack(0, 0)

    fun getYesterdayData(): TimeBetweenBean = daysBack(1, 1)

    // 近7天（含今天）
    fun getLast7DayData(): TimeBetweenBean = daysBack(6, 0)

    // 近30天（含今天）
    fun getLast30DayData(): TimeBetweenBean = daysBack(29, 0)

    /**
     * The start and end are counted back separately. getLast7DayData passes 6 and 0, so if today
     * is day 10 of the month, the range runs from day 4 at 00:00:00 to day 10 at 23:59:59.
     */
    private fun daysBack(startDays: Int, endDays: Int): TimeBetweenBean {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -startDays) }
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -endDays) }
        return TimeBetweenBean("${day.format(start.time)} 00:00:00", "${day.format(end.time)} 23:59:59")
    }
}
