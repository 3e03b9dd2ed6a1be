/*
 * Sends the same coach-stats request as syncCoachStatsFromActivity, but reads the coach id from a
 * response passed in directly.
 */
package level.game.utils

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.domain.ActivityResponse

fun syncCoachStatsFromResponse(
    response: ActivityResponse?,
    meditationViewModel: MeditationViewModel,
) {
    // A null response, a null coach id or an id of 0 sends nothing.
    response?.coachId
        ?.takeIf { it != 0 }
        ?.let { meditationViewModel.onEvent(MeditationScreenEvents.CoachStats(it)) }
}
