package level.game.feature_mind.presentation.viewmodels

import android.content.Context
import kotlinx.coroutines.flow.Flow
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.domain.ActivityResponse

/**
 * Starts the download of a mind activity and, while downloading, updates
 * the download progress.
 *
 * @param activity an [ActivityResponse] instance containing the data which
 * the download will fetch.
 * @param context a [Context] instance passed to the download helper.
 */
internal suspend fun MeditationViewModel.startDownload(
    activity: ActivityResponse,
    context: Context
) {

    // The "Mind" label is passed to the download helper.
    val progress: Flow<DownloadProgress> = downloadHelper.startDownload(
        activity,
        "Mind",
        context
    )
    // Suspends until the progress flow completes, passing every value through the collector.
    progress.collect(DownloadProgressCollector(this, activity))
}
