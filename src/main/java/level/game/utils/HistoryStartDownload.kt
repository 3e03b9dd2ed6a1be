package level.game.utils

import android.content.Context
import level.game.feature_history.presentation.HistoryViewModel
import level.game.level_core.domain.ActivityResponse

/**
 * Progress text reaches the caller only through onProgress; this class adds no handling.
 */
class HistoryStartDownload(private val viewModel: HistoryViewModel): (Context, (String) -> Unit, ActivityResponse) -> Unit {
    override fun invoke(context: Context, onProgress: (String) -> Unit, item: ActivityResponse) {
        viewModel.startDownload(context, onProgress, item)
    }
}
