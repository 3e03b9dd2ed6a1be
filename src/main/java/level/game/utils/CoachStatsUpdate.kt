/*
 * Sends a CoachStats event for the current activity's coach, but only when a response exists and
 * carries a non-zero coachId.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.domain.ActivityResponse

suspend fun updateCoachStats(
    response: MutableState<ActivityResponse?>,
    meditationViewModel: MeditationViewModel,

) {
    // A missing response or a null coachId both collapse to 0, which is treated as "no coach", so
    // no event is sent.
    val coachId = response.value?.coachId ?: 0
    if (coachId != 0) {
        meditationViewModel.onEvent(
            MeditationScreenEvents.CoachStats(
                coachId
            )
        )
    }
}
