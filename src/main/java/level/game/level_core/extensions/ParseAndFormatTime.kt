package level.game.level_core.extensions

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Turns an ISO time ("12:00", "07:45:30") into the birth-time text the astro pickers read
 * ("12:00 PM", "7:45 AM"); text that does not parse is handed back unchanged.
 */
fun parseAndFormatTime(time: String): String {
    return try {
        LocalTime.parse(time).format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))
    } catch (e: Exception) {
        time
    }
}
