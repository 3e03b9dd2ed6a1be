/*
 * Asks the meditation view model for coach stats about the coach of the current activity.
 */
package level.game.utils

import androidx.compose.runtime.State
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.domain.ActivityResponse

fun syncCoachStatsFromActivity(
    meditationViewModel: MeditationViewModel,
    activityState: State<ActivityResponse?>,
) {
    // Nothing is sent when there is no activity, no coach id, or a coach id of 0.
    activityState.value?.coachId
        ?.takeIf { it != 0 }
        ?.let { meditationViewModel.onEvent(MeditationScreenEvents.CoachStats(it)) }
}
