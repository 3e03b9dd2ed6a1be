/*
 * Turns a timestamp into a short "time ago" label, and parses "yyyy-MM-dd HH:mm:ss" strings into
 * timestamps. Both work in the device's default time zone and locale.
 */
package level.game.level_core.helpers

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Timestamp.differenceFromNow(): String {
        val timestampCalendar = Calendar.getInstance().apply {
            time = this@differenceFromNow
        }
        val currentCalendar = Calendar.getInstance()

        val differenceInMillis = currentCalendar.timeInMillis - timestampCalendar.timeInMillis

        // Each unit comes from integer division and is truncated, so 90 minutes gives hours = 1.
        val minutes = differenceInMillis / (1000 * 60)
        val hours = minutes / 60
        val days = hours / 24
        val months = days / 30 // Approximation for days per month
        val years = days / 365 // Approximation for days per year

        // The first matching unit wins. For example, 45 days gives months = 1 and the label "1
        // month". A timestamp in the future makes the minute count negative, which is under 60 and
        // shows as, say, "-5 min".
        return when {
            minutes < 60 -> "$minutes min"
            hours < 24 -> "$hours h"
            days < 30 -> "$days d"
            years < 1 -> "$months month${if (months > 1) "s" else ""}"
            else -> "$years y"
        }
    }



/**
 * Returns null when the string does not match the pattern, because any parse exception is
 * swallowed.
 */
fun String.stringToTimestamp(): Timestamp? {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return try {
        val date = simpleDateFormat.parse(this)
        date?.let {
            Timestamp(it.time)
        }
    } catch (e: Exception) {
        null
    }
}
