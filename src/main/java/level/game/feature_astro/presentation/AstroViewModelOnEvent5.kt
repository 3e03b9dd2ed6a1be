/*
 * Loads the user's astro report data unless it is already loaded for today. The request uses a
 * newly built bearer JWT. On success it stores the data, records today's date and resets the retry
 * counter. Network errors re-dispatch LoadData until retryCount reaches 3, and any other outcome
 * only clears isUnlocking.
 */
package level.game.feature_astro.presentation

import java.time.LocalDate
import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.networking.Status

internal suspend fun AstroViewModel.`onEvent$5`() {
    // The reload flag is cleared before the early return, so a skipped load still consumes the
    // reload request.
    _stateFlow.update { it.copy(isReloadRequested = false) }
    // Skip reloading when today's data is already present
    if (_stateFlow.value.astroReportData != null && date == LocalDate.now()) return
    
    // This is captured before the network call, so date records the day the load started.
    val today = LocalDate.now()
    _stateFlow.update { it.copy(isUnlocking = true) }
    val token = "Bearer " + jwtBuilder.createJwt(emptyMap())
    val response = astroRepo.getUserData(jwt = token)

    when(response.status) {
        Status.SUCCESS -> {
            date = today
            retryCount = 0
            _stateFlow.update {
                it.copy(
                    astroReportData = response.data,
                    isUnlocking = false,
                    hasLoadedDataBefore = true,
                )
            }
            response.data?.bubbles?.forEach { bubble ->
                bubble.result.recommendations.let {
                    val data = mutableMapOf<Int, DownloadProgress>()
                    it.forEach { result ->
                        data[result.id] = if (
                            downloadHelper.getInitialDownloadState(result.id) == null
                        ) DownloadProgress.NotDownloaded
                        else DownloadProgress.DownloadFinished
                    }

                }
            }
        }
        Status.NETWORK_ERROR -> {
            // When retryCount is 0, 1 or 2, each failure triggers one more LoadData, which gives
            // at most three retries. A later success resets the count to 0.
            if (retryCount < 3) { // Retry logic
                retryCount++
                onEvent(AstroEvents.LoadData)
            } else {
                _stateFlow.update { it.copy(isUnlocking = false) }
            }
        }
        else -> {
            _stateFlow.update { it.copy(isUnlocking = false) }
        }
    }
}
