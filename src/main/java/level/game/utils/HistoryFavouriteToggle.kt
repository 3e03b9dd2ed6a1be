/*
 * Passes a history item to the view model's favourite toggle as a plain function value.
 */
package level.game.utils

import level.game.feature_history.presentation.HistoryViewModel
import level.game.level_core.domain.ActivityResponse

class HistoryFavouriteToggle(private val viewModel: HistoryViewModel): (ActivityResponse) -> Unit{
    override fun invoke(item: ActivityResponse) {
        viewModel.onFavouriteToggled(item)
    }
}
