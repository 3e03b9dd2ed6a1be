/*
 * Parses the birthday text in birthdayInput into a Calendar and reports it through onEvent; empty
 * text, text equal to previousBirthday, or text in neither accepted shape sends nothing.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import java.util.Calendar
import level.game.feature_body.presentation.BodySectionEvents

internal class BirthdaySelectionEffect(
    private val previousBirthday: String,
    private val monthNames: List<String>,
    private val onEvent: (BodySectionEvents) -> Unit,
    private val birthdayInput: MutableState<String>,
) {
    fun execute() {
        val currentBirthday = birthdayInput.value
        if (currentBirthday.isNotEmpty() && currentBirthday != previousBirthday) {
            // The colon form "Month: day year" becomes [month, day, year]; any other colon layout
            // gives an empty list and is dropped.
            val parts = if (currentBirthday.contains(":")) {
                val afterColon = currentBirthday.split(":")
                if (afterColon.size == 2) {
                    val dayMonth = afterColon[1].trim()
                    val dayMonthParts = dayMonth.split(" ")
                    if (dayMonthParts.size == 2) {
                        listOf(afterColon[0], dayMonthParts[0], dayMonthParts[1])
                    } else emptyList()
                } else emptyList()
            } else {
                // Otherwise the text is read as month-day-year.
                currentBirthday.split("-")
            }

            if (parts.size == 3) {
                val monthIndex = monthNames.indexOf(parts[0])
                // Month names start at index 1, Calendar months at 0
                if (monthIndex > 0) {
                    val calendar = Calendar.getInstance()
                    // For example, "March-5-1990" with March at index 3 sets year 1990, month 2
                    // and day 5; the time of day stays as getInstance returned it.
                    calendar.set(parts[2].toInt(), monthIndex - 1, parts[1].toInt())
                    onEvent(BodySectionEvents.WorkoutPlannerBirthdaySelected(calendar))
                }
            }
        }
    }
}
