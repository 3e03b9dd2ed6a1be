package level.game.utils

import level.game.feature_history.presentation.HistoryViewModel

/**
 * Forwards month, year and selected dates to selectMonth unchanged.
 */
class HistoryMonthSelect(private val viewModel: HistoryViewModel): (Int, Int, Set<Any>) -> Unit {
    override fun invoke(month: Int, year: Int, selectedDates: Set<Any>) {
        viewModel.selectMonth(month, year, selectedDates)
    }
}
