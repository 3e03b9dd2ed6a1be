/*
 * Sends the meditation view model the event that loads the chosen mantra, choosing the event by
 * playlist name, and refreshes coach notification data while no single meditation item is present.
 */
package level.game.utils

import androidx.compose.runtime.State
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext

// Loads either a custom mantra or a single meditation, depending on the playlist
internal fun mantraLoadEffect(
    levelContext: LevelContext,
    playlistName: String,
    meditationViewModel: MeditationViewModel,
    mantraName: String,
    mantraId: Int,
    repeatCount: Int,
    detailsState: State<MeditationDetailsUiState>
) {
    if (detailsState.value.singleMeditationItem == null) {
        levelContext.updateCoachNotificationData()
    }
    // Only the exact, case-sensitive name "My Mantras" takes the custom path, and every other
    // playlist name loads a single meditation.
    if (playlistName == "My Mantras") {
        meditationViewModel.onEvent(
            MeditationScreenEvents.LoadCustomMantra(
                mantraName,
                mantraId,
                repeatCount
            )
        )
    } else {
        // Gets the same name, id and repeat count as the custom event, plus a fixed fourth
        // argument of 4.
        meditationViewModel.onEvent(
            MeditationScreenEvents.LoadSingleMeditation(
                mantraName,
                mantraId,
                repeatCount,
                4
            )
        )
    }
}
