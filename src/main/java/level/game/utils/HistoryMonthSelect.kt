/*
 * Forwards a month, a year and the current set of selected dates to the history view model.
 */
package level.game.utils

import java.time.LocalDate
import level.game.feature_history.presentation.HistoryViewModel

class HistoryMonthSelect(private val viewModel: HistoryViewModel): (Int, Int, Set<LocalDate>) -> Unit {
    override fun invoke(month: Int, year: Int, selectedDates: Set<LocalDate>) {
        viewModel.selectMonth(month, year, selectedDates)
    }
}
