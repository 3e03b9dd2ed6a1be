/*
 * Formats millisecond values into short labels: a duration rounded down to its largest non-zero
 * unit, a 12-hour clock time and a long-form date.
 */
package level.game.level_core.helpers

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("SimpleDateFormat")
fun Long.formattedExerciseValue(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60

    // Only the biggest non-zero unit is shown. So 3,725,000 ms gives "01hr", 125,000 ms gives "2
    // min" and 0 gives "0 sec".
    return if (hours != 0L) {
        String.format("%02dhr", hours)
    } else if (minutes != 0L) {
        "$minutes min"
    } else {
        "$seconds sec"
    }
}



fun Long.formattedTime(): String {
    val date = Date(this)
    // The pattern gives a 12-hour clock with an AM/PM marker, in the default locale and time zone.
    val format = SimpleDateFormat("hh:mm a")
    return format.format(date)
}



@SuppressLint("DefaultLocale")
fun Long.formattedDate(): String {
    val date = Date(this)
    // Gives the full month name, a two-digit day and a four-digit year.
    val format = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
    return format.format(date)
}
