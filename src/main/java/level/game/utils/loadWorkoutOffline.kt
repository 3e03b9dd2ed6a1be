/*
 * Sends the activity held in a Compose State to the body section view model as an event that loads
 * a single workout offline.
 */
package level.game.utils

import androidx.compose.runtime.State
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.level_core.domain.ActivityResponse

suspend fun loadWorkoutOffline(
    state: State<ActivityResponse?>,
    bodySectionViewModel: BodySectionViewModel
) {
    // A null state means no activity is loaded, so no event is sent.
    state.value?.let { data ->
        val event =
            BodySectionEvents.LoadSingleWorkoutDataOffline(
                data
            )
        bodySectionViewModel.onEvent(event)
    }
}
