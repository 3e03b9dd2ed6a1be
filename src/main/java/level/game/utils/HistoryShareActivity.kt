/*
 * Forwards a share request, with the caller's Context and the history item, to the history view
 * model.
 */
package level.game.utils

import android.content.Context
import level.game.feature_history.presentation.HistoryViewModel
import level.game.level_core.domain.ActivityResponse

class HistoryShareActivity(private val viewModel: HistoryViewModel): (Context, ActivityResponse) -> Unit {
    override fun invoke(context: Context, item: ActivityResponse) {
        viewModel.onShareActivity(context, item)
    }
}
