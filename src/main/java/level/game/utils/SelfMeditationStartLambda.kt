/*
 * Starts loading one meditation by id. If the details state holds no single meditation item yet,
 * it first refreshes the coach notification data.
 */
package level.game.utils

import androidx.compose.runtime.State
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext

internal data class SelfMeditationStartLambda(
    val levelContext: LevelContext,
    val meditationViewModel: MeditationViewModel,
    val meditationId: String,
    val detailsState: State<MeditationDetailsUiState>,
) {
    suspend operator fun invoke() {
        // This is checked before LoadSingleMeditation is sent, so the refresh depends on the state
        // as it was before this load.
        if (detailsState.value.singleMeditationItem == null) {
            levelContext.updateCoachNotificationData()
        }
        meditationViewModel.onEvent(MeditationScreenEvents.LoadSingleMeditation(meditationId))
    }
}
