/*
 * Copies the journey's isNewJourney flag into the audio view model's journey state; copy leaves
 * that state's other fields unchanged.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import level.game.feature_journey.presentation.JourneyState
import level.game.feature_media_player.audio.presentation.AudioViewModel

fun syncNewJourneyFlag(
   audioViewModel: AudioViewModel,
   journeyState: MutableState<JourneyState>
) {
   val isNew = journeyState.value.journeyItem.isNewJourney
   
   audioViewModel.journeyState.update { state ->
      state.copy(isNewJourney = isNew)
   }
}
