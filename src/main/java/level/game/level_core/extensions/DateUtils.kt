package level.game.level_core.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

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

/** Today's date (now) written in the given pattern, in the device's time zone. */
fun getTodaysDate(format: String = "yyyy/MM/dd"): String =
    SimpleDateFormat(format, Locale.getDefault()).format(Date())

/** The same, written in UTC. */
fun getTodaysDateInUtc(format: String): String =
    SimpleDateFormat(format, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

/**
 * inputDate read with inputFormat and written with outputFormat, or null when it does not match
 * inputFormat. A pattern ending in a literal 'Z' is read as UTC, so the result is the local date.
 */
fun getDateAsYouWant(inputDate: String, inputFormat: String, outputFormat: String): String? {
    val date = parseDate(inputDate, inputFormat) ?: return null
    return SimpleDateFormat(outputFormat, Locale.getDefault()).format(date)
}

@JvmName("dateAsYouWant")
fun String.getDateAsYouWant(inputFormat: String, outputFormat: String): String? =
    getDateAsYouWant(this, inputFormat, outputFormat)

/**
 * Whole days from startDate to endDate (negative when endDate is earlier). Each date may be
 * "yyyy/MM/dd", "yyyy-MM-dd" or an ISO timestamp; 0 when either does not parse.
 */
fun getDifferenceBetweenDates(startDate: String, endDate: String): Int {
    val start = parseAnyDate(startDate) ?: return 0
    val end = parseAnyDate(endDate) ?: return 0
    return Math.round((dayStart(end) - dayStart(start)) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
}

private val knownDateFormats = listOf(
    "yyyy/MM/dd",
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    "yyyy-MM-dd'T'HH:mm:ss'Z'",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd",
    "dd/MM/yyyy"
)

private fun parseAnyDate(text: String): Date? =
    knownDateFormats.firstNotNullOfOrNull { parseDate(text, it) }

private fun parseDate(text: String, format: String): Date? {
    if (text.isBlank()) return null
    val parser = SimpleDateFormat(format, Locale.getDefault())
    parser.isLenient = false
    if (format.endsWith("'Z'")) parser.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        val position = java.text.ParsePosition(0)
        parser.parse(text, position)?.takeIf { position.index == text.length }
    } catch (e: ParseException) {
        null
    }
}

/** Midnight of the date's day, local time, in milliseconds. */
private fun dayStart(date: Date): Long {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * A date the server sends ("yyyy-MM-dd", an ISO timestamp, ...) in the app's "yyyy/MM/dd" form, which
 * getDifferenceBetweenDates reads; "" when it does not parse.
 */
fun getDateAsPerFormat(date: String): String =
    parseAnyDate(date)?.let { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(it) } ?: ""

/** A date the server sends as e.g. "5 March 2025" (the text unchanged when it does not parse). */
fun formatDateWithMonthName(date: String): String =
    parseAnyDate(date)?.let { SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(it) } ?: date

@JvmName("dateWithMonthName")
fun String.formatDateWithMonthName(): String = formatDateWithMonthName(this)

/** True while the premium end date (any of the server's date forms) is still ahead of today. */
fun String.comparePremiumDates(): Boolean {
    val end = parseAnyDate(this) ?: return false
    return dayStart(end) >= dayStart(Date())
}
