/*
 * Keeps the meditation bead position in step with the audio chant counter; beadCount holds the
 * last chant count already turned into bead events.
 */
package level.game.utils

import androidx.compose.runtime.MutableIntState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel

// Advances one bead for every chant counted since the last sync
internal fun beadCountSyncEffect(
    audioViewModel: AudioViewModel,
    beadCount: MutableIntState,
    meditationViewModel: MeditationViewModel
) {
    val current = audioViewModel.chantCountState.intValue
    val diff = current - beadCount.intValue
    // Only a positive gap sends events, e.g. 7 chants against a stored 5 sends two NextBead
    // events, while a zero or negative gap sends none.
    repeat(diff) {
        meditationViewModel.onEvent(MeditationScreenEvents.NextBead)
    }
    beadCount.intValue = audioViewModel.chantCountState.intValue
}
