package level.game.utils

import android.content.Context
import level.game.feature_history.presentation.HistoryViewModel
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.domain.ActivityResponse

/**
 * Download availability reaches the caller only through onProgress; this class adds no handling.
 */
class HistoryStartDownload(private val viewModel: HistoryViewModel): (Context, (DownloadAvailabilityOptions) -> Unit, ActivityResponse) -> Unit {
    override fun invoke(context: Context, onProgress: (DownloadAvailabilityOptions) -> Unit, item: ActivityResponse) {
        viewModel.startDownload(context, onProgress, item)
    }
}
