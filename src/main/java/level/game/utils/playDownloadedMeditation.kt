/*
 * Asks the meditation view model to play the activity held in state as downloaded data. No event
 * is sent when the state is null.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.domain.ActivityResponse

suspend fun playDownloadedMeditation(
    state: MutableState<ActivityResponse?>,
    viewModel: MeditationViewModel
) {
    state.value?.let { data ->
        val event = MeditationScreenEvents.PlayDownloadedData(
            data
        )
        viewModel.onEvent(event)

    }
}
