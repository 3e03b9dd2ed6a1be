/*
 * Collects the helper's progress flow for the item and stores each update through
 * collectDownloadProgress, suspending until the flow completes.
 */
package level.game.feature_astro.presentation

import android.content.Context
import level.game.level_core.domain.ActivityResponse

internal suspend fun startDownloadFlow(
    viewModel: AstroViewModel,
    item: ActivityResponse,
    context: Context
) {
    viewModel.downloadHelper.startDownload(item, "Mind", context).collect { progress ->
        collectDownloadProgress(viewModel, item, progress)
    }
}
