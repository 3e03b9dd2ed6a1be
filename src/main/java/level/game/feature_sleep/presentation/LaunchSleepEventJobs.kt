/*
 * Starts three independent coroutines in the receiver scope for one sleep event: the single-sleep
 * load step, a second view model step, and a multi-language lookup that writes multiLanguage into
 * UI state. Nothing orders them against each other.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.data.MultiLanguageResponse
import level.game.level_core.networking.Status

fun CoroutineScope.launchSleepEventJobs(viewModel: SleepViewModel, event: SleepEvents) {
    this@launchSleepEventJobs.launch { viewModel.onEvent21Part1(event, viewModel); }
    this@launchSleepEventJobs.launch { viewModel.sleepViewModelOnEvent21Part2(); }
    // This job casts the event to LoadSingleSleep, so any other event makes this coroutine throw,
    // while the first job ignores such events.
    launch {
        val requestParams = mapOf(
            "activity_id" to (event as SleepEvents.LoadSingleSleep).activityId,
            "series_id" to ""
        )
        // The request parameters are signed into a JWT, and the repository receives only that
        // token.
        val signedJwt = viewModel.jwtBuilder.createJwt(requestParams)
        val result = viewModel.sleepRepo.getMultiLanguageActivity(signedJwt)

        val mlActivity = if (result.status == Status.SUCCESS) {
            result.data as MultiLanguageResponse?
        } else null

        // Only keep the response when it actually offers more than one language
        val filtered = mlActivity?.takeIf {
            // For example, isMultilanguage with two data entries is kept, while one entry or a
            // null data list gives null.
            it.isMultilanguage && (it.data?.size ?: 0) > 1
        }
        // A failed request or single-language response writes null, clearing any earlier
        // multiLanguage.
        viewModel.uiState.update { it.copy(multiLanguage = filtered) }
    }
}

/**
 * Only LoadSingleSleep does anything here, and it is forwarded through the viewModel parameter.
 */
private suspend fun SleepViewModel.onEvent21Part1(
    event: SleepEvents,
    viewModel: SleepViewModel
) {
    when (event) {
        is SleepEvents.LoadSingleSleep -> {
            viewModel.sleepViewModelOnEvent21Part1(event)
        }

        else -> {}
    }
}
