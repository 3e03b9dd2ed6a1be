/*
 * Passes the picked calendar date on to the history view model.
 */
package level.game.utils

import java.time.LocalDate
import level.game.feature_history.presentation.HistoryViewModel

class HistoryDateSelect(private val viewModel: HistoryViewModel): (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        viewModel.onDateSelected(date)
    }
}
