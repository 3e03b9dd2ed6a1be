/*
 * Formats an inbox message's received timestamp for display in the list.
 */
package com.moengage.inbox.ui.internal

import android.annotation.SuppressLint
import android.text.format.DateFormat
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val TAG = MODULE_TAG + "Utils"

@SuppressLint("SimpleDateFormat")
internal fun getDate(dateStr: String): String {
    try {
        // The timestamp is parsed in the device's default time zone with no zone suffix. Text that
        // does not start with this pattern makes parse throw, which lands in the catch and yields
        // an empty string.
        val nonIsoString = "yyyy-MM-dd'T'HH:mm:ss"
        val dateFormat = SimpleDateFormat(nonIsoString, Locale.ENGLISH)
        val tempDate = dateFormat.parse(dateStr)
        if (tempDate == null) {
            return ""
        }
        val cal = Calendar.getInstance()
        cal.time = tempDate
        val year = cal[Calendar.YEAR]
        val systemYear = Calendar.getInstance()[Calendar.YEAR]
        // Earlier years show month/day/year, so 2020-03-05T10:00:00 read in a later year gives
        // 3/5/2020. The current year or a future year shows the month name and day, for example
        // Mar 05 in an English locale.
        return if (systemYear > year) {
            // Calendar.MONTH is zero-based
            String.format(
                "%d/%d/%d",
                cal[Calendar.MONTH] + 1,
                cal[Calendar.DAY_OF_MONTH],
                cal[Calendar.YEAR]
            )
        } else {
            val day = DateFormat.format("dd", tempDate) as String
            val month = DateFormat.format("MMM", tempDate)
            String.format("%s %s", month, day)
        }
    } catch (t: Exception) {
        Logger.print(LogLevel.ERROR, t) { "$TAG getDate() : " }
    }
    return ""
}
