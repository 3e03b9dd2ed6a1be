package level.game.level_core.extensions

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Turns the pickers' birth-time text ("7:05 PM") into 24-hour text ("19:05"); text that does not
 * parse is handed back unchanged.
 */
fun convert12HourTo24HourFormat(time: String): String {
    return try {
        LocalTime.parse(time.trim().uppercase(Locale.ENGLISH), DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))
            .format(DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH))
    } catch (e: Exception) {
        time
    }
}
