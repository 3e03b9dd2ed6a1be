package level.game.level_core.extensions

import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/** A playback position in milliseconds as "m:ss", or "h:mm:ss" from an hour up. */
fun convertToExoplayerFormat(milliseconds: Long): String {
    val totalSeconds = milliseconds / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}

/** The number in thousands with one decimal and a K ("1.2K") from 1,000 up; smaller ones as they are. */
fun Int.toKorSame(): String =
    if (this >= 1000) String.format(Locale.US, "%.1fK", this / 1000.0).replace(".0K", "K") else toString()

/** part as a whole percentage of total (0 when total is 0). */
fun percentageCalculator(part: Int, total: Int): Int = if (total == 0) 0 else part * 100 / total

/** Only the letters, digits and underscores of the text, e.g. for a file name. */
fun String.removeSpecialChars(): String = filter { it.isLetterOrDigit() || it == '_' }

/** The size in bytes of the file at filePath (0 when there is none). */
fun getAudioSize(filePath: String): Long = File(filePath).length()

/** The date in any of the server's forms (yyyy-MM-dd with or without a time, dd-MM-yyyy, yyyy/MM/dd) as yyyy-MM-dd; null when none fits. */
fun parseAndFormatDate(date: String): String? {
    val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy", "yyyy/MM/dd")
    for (pattern in patterns) {
        val parsed = try {
            SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(date)
        } catch (e: Exception) {
            null
        }
        if (parsed != null) return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(parsed)
    }
    return null
}

/**
 * A birth date as typed during onboarding (dd-MM-yyyy, dd/MM/yyyy or ddMMyyyy) as yyyy-MM-dd, or
 * null while it is not a whole real date that has already passed.
 */
fun onbDateValidator(value: String): String? {
    val digits = value.filter { it.isDigit() }
    if (digits.length != 8) return null
    val parsed = try {
        SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).apply { isLenient = false }.parse(digits)
    } catch (e: Exception) {
        null
    } ?: return null
    if (parsed.after(Date())) return null
    return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(parsed)
}

/** The activity kind's name for a share card, plural unless count is 1 ("Meditations", "Workout"). */
fun getShareActivityName(activityType: Int, count: Int): String {
    val name = getActivityNameFromType(activityType)
    return if (count == 1 || name.isEmpty()) name else name + "s"
}

/** The dates (yyyy/MM/dd or yyyy-MM-dd) as a set of days; entries that don't parse are left out. */
fun getSetOfDatesFromString(dates: List<String>): Set<LocalDate> =
    dates.mapNotNull { date ->
        listOf("yyyy/MM/dd", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
            try {
                LocalDate.parse(date.take(10), DateTimeFormatter.ofPattern(pattern))
            } catch (e: Exception) {
                null
            }
        }
    }.toSet()

/** The time left until endMillis, as "5h 20m" (or "20m" under an hour, "0m" once passed). */
fun toDateTime(endMillis: Long): String {
    val left = (endMillis - System.currentTimeMillis()).coerceAtLeast(0L)
    val hours = left / 3_600_000L
    val minutes = (left % 3_600_000L) / 60_000L
    return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
}

/** A language code ("en", "hi") as its English name ("English", "Hindi"); an unknown code stays as it is. */
fun String.toLanguageDisplay(): String {
    val name = Locale(this).getDisplayLanguage(Locale.ENGLISH)
    return if (name.isBlank() || name.equals(this, ignoreCase = true)) this else name
}

/** The English ordinal suffix of a day of the month: 1 -> "st", 2 -> "nd", 3 -> "rd", 11..13 -> "th". */
fun Int.getDayOfMonthSuffix(): String = when {
    this % 100 in 11..13 -> "th"
    this % 10 == 1 -> "st"
    this % 10 == 2 -> "nd"
    this % 10 == 3 -> "rd"
    else -> "th"
}

/** A rank with its ordinal suffix ("1" -> "1st", "22" -> "22nd"); text that is not a number stays as it is. */
fun addSuffix(rank: String): String {
    val number = rank.toIntOrNull() ?: return rank
    return "$number${number.getDayOfMonthSuffix()}"
}

/** Where value lies between start and end, from 0 to 1 (0 when start and end are equal). */
fun inverseLerp(start: Number, end: Number, value: Number): Float {
    val range = end.toFloat() - start.toFloat()
    if (range == 0f) return 0f
    return ((value.toFloat() - start.toFloat()) / range).coerceIn(0f, 1f)
}
