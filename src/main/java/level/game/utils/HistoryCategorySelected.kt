/*
 * Passes a category name picked in the history screen on to the view model.
 */
package level.game.utils

import level.game.feature_history.presentation.HistoryViewModel

class HistoryCategorySelected(private val viewModel: HistoryViewModel): (String) -> Unit {
    override fun invoke(category: String) {
        viewModel.onCategorySelected(category)
    }
}
