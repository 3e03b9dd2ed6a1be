/*
 * Decides whether to ask the sleep view model to load a track by id, or, with no id, to restore
 * the audio view model's current track.
 */
package level.game.utils

import androidx.compose.runtime.State
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepUiState
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.domain.ActivityResponse

fun loadSingleSleepIfNeeded(
    resolvedTrackId: String,
    audioViewModel: AudioViewModel,
    sleepViewModel: SleepViewModel,
    sleepUiState: State<SleepUiState>,
    activityState: State<ActivityResponse?>,
) {
    // An empty id means there is nothing to load, so restoreCurrentTrack runs with an empty
    // callback instead.
    if (resolvedTrackId.isEmpty()) {
        audioViewModel.restoreCurrentTrack {}
        return
    }
    val hasLoaded = sleepUiState.value.singleSleepItem != null ||
            audioViewModel.isEnded ||
            activityState.value != null ||
            audioViewModel.isActivitySkipped
    // With no activity the left side becomes the string "null", so the track counts as different
    // and a load is sent.
    val sameTrack = activityState.value?.id.toString() == resolvedTrackId
    // A load is skipped only when something is loaded and the ids match. For example, activity 42
    // with id "42" skips, but with id "7" it reloads.
    if (!hasLoaded || !sameTrack) {
        sleepViewModel.onEvent(SleepEvents.LoadSingleSleep(resolvedTrackId))
    }
}
