/*
 * Asks the meditation view model to load coach stats for the current activity response's coach. It
 * does nothing when the response or its coach id is null, or when the id is 0.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.domain.ActivityResponse

internal class CoachStatsLoader(
    private val meditationViewModel: MeditationViewModel,
    private val currentResponseState: MutableState<ActivityResponse?>,
) {
    suspend operator fun invoke() {
        currentResponseState.value?.coachId?.let { coachId ->
            if (coachId != 0) {
                meditationViewModel.onEvent(MeditationScreenEvents.CoachStats(coachId))
            }
        }
    }
}
