/*
 * Applies the date carried by the history screen once: selects that day, then its month and year,
 * in the view model, and marks loadedFlag.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.time.LocalDate
import level.game.feature_history.presentation.HistoryScreenState
import level.game.feature_history.presentation.HistoryViewModel
import level.game.level_core.constants.Screens

class HistoryInitialLoad(
    private val screen: Screens.HistoryScreen,
    private val model: HistoryViewModel,
    private val historyState: State<HistoryScreenState>,
    private val loadedFlag: MutableState<Boolean>
) {
    fun invoke() {
        val dateToLoad = screen.date
        // A null or empty date, or empty calendarSelectedDates, leaves loadedFlag false, so a
        // later call tries again.
        if (!dateToLoad.isNullOrEmpty() &&
            historyState.value.calendarSelectedDates.isNotEmpty() &&
            !loadedFlag.value
        ) {
            // LocalDate.parse expects ISO yyyy-MM-dd text and throws DateTimeParseException
            // otherwise.
            model.onDateSelected(
                LocalDate.parse(dateToLoad),
            )
            // With a month value of 3, this calls selectMonth(3, year, current
            // calendarSelectedDates).
            model.selectMonth(
                LocalDate.parse(
                    dateToLoad,
                ).monthValue,
                LocalDate.parse(
                    dateToLoad,
                ).year,
                historyState.value.calendarSelectedDates,
            )
            // Set last, so a parse failure above leaves the flag false.
            loadedFlag.value = true
        }
    }
}
