/*
 * Collects download progress for an OnDownloadSleep event. Each emitted value is ignored: a copy
 * of the download map is made and the activity id is read, and neither result is kept.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.FlowCollector
import level.game.level_core.constants.DownloadProgress

internal class SleepDownloadProgressCollector(
    private val viewModel: SleepViewModel,
    private val event: SleepEvents
) : FlowCollector<DownloadProgress> {

    override suspend fun emit(value: DownloadProgress) {
        run {
            run {
                // For any other event type, this cast throws ClassCastException before the throw
                // below.
                viewModel.uiState.value.downloadMap.toMutableMap()
                (event as SleepEvents.OnDownloadSleep).activityId
            }
        }
        // The collector never completes normally
        throw NullPointerException()
    }
}
