/*
 * Forwards a delete request, with the caller's Context and the history item, to the history view
 * model.
 */
package level.game.utils

import android.content.Context
import level.game.feature_history.presentation.HistoryViewModel
import level.game.level_core.domain.ActivityResponse

class HistoryDeleteActivity(private val viewModel: HistoryViewModel): (Context, ActivityResponse) -> Unit {
    override fun invoke(context: Context, item: ActivityResponse) {
        viewModel.deleteActivity(context, item)
    }
}
