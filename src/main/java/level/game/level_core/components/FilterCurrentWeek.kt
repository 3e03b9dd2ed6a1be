package level.game.level_core.components

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

/**
 * The dates (written in format) that fall in the current week, Monday to Sunday; dates that do not
 * parse are left out.
 */
fun filterCurrentWeek(format: String, dates: List<String>): List<String> {
    val formatter = DateTimeFormatter.ofPattern(format)
    val today = LocalDate.now()
    val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    val sunday = monday.plusDays(6)
    return dates.filter { date ->
        val day = try {
            LocalDate.parse(date, formatter)
        } catch (e: Exception) {
            null
        }
        day != null && !day.isBefore(monday) && !day.isAfter(sunday)
    }
}
