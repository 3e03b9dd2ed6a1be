package level.game.level_core.extensions

import java.util.Calendar
import java.util.TimeZone

// Returns the offset part of the short time zone name (after the last letter) and the zone id.
fun getTimeOffsetAndDisplayName(): Pair<String, String> {
    try {
        val tz = TimeZone.getDefault()
        val displayName= tz.getDisplayName(false, TimeZone.SHORT)
        // Example: "GMT+05:30" gives "+05:30", while a name ending in a letter gives "".
        val timeZoneId:String = displayName.takeLastWhile { !it.isLetter() }
        return Pair(timeZoneId, tz.id)
    } catch (e: Exception) {
        // Any failure yields two empty strings instead of propagating.
        return Pair("", "")
    }
}

fun isLastDayOfMonth(date: Calendar): Boolean {
    return date[Calendar.DAY_OF_MONTH] == date.getActualMaximum(Calendar.DAY_OF_MONTH)
}

fun isLastDayOfYear(date: Calendar): Boolean {
    return date[Calendar.DAY_OF_YEAR] == date.getActualMaximum(Calendar.DAY_OF_YEAR)
}
