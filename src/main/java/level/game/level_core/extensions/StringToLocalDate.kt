package level.game.level_core.extensions

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A history date as the server writes it ("yyyy/MM/dd", e.g. completed_at) read as a LocalDate. */
fun stringToLocalDate(date: String): LocalDate =
    LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy/MM/dd"))
