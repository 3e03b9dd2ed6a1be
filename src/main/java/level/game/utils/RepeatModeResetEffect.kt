/*
 * Compares the current bead with beads per round times repeat count and sends ChangeRepeatMode(0)
 * once that total is reached.
 */
package level.game.utils

import androidx.compose.runtime.State
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.feature_mind.presentation.states.MeditationDetailsUiState

// Turns repeat mode off once all beads of all repetitions are done
internal fun repeatModeResetEffect(
    audioViewModel: AudioViewModel,
    detailsState: State<MeditationDetailsUiState>
) {
    val currentState = detailsState.value
    // For example, 108 beads and 3 repeats give 324, so bead 324 or higher triggers. Without
    // totalBead > 0, a zero total would match at once.
    if (currentState.currentBead >= currentState.totalBead * currentState.repeatCount &&
        currentState.totalBead > 0
    ) {
        audioViewModel.onAudioUiEvents(UIEvents.ChangeRepeatMode(0))
    }
}
