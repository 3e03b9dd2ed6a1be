/*
 * Asks downloadHelper whether the user may download, then either reports the refusal through the
 * event's callbacks or runs the download. Callers must pass OnDownloadMusic, and any other event
 * fails the cast in each branch. In the CanDownload case the function suspends until the progress
 * flow completes, writing each emitted progress into downloadMap under the track id.
 */
package level.game.feature_music.presentation

import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.update
import level.game.level_core.data.DownloadAvailabilityOptions

internal suspend fun MusicViewModel.onEvent13(events: MusicScreenEvents) {
    when (val response = downloadHelper.getCanDownloadResponse()) {

        is DownloadAvailabilityOptions.NotAPremiumUser -> {
            (events as MusicScreenEvents.OnDownloadMusic).notAPremiumUser()
        }

        is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
            (events as MusicScreenEvents.OnDownloadMusic).onFirstDownload.invoke(response.count)
        }

        is DownloadAvailabilityOptions.LimitExhausted -> {
            (events as MusicScreenEvents.OnDownloadMusic).onLimitExhausted.invoke(response.count)
        }

        is DownloadAvailabilityOptions.CanDownload -> {
            (events as MusicScreenEvents.OnDownloadMusic).let {
                // Each emission copies downloadMap, so every state update holds a new map
                // instance.
                downloadHelper.startDownload(
                    activity = it.music,
                    section = "Mind",
                    context = it.context
                ).collect { _progress ->
                    screenState.update { state ->
                        state.copy(
                            downloadMap = state.downloadMap.toMutableMap().apply {
                                put(events.music.id, _progress)
                            }
                        )
                    }
                }
            }
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
