/*
 * Asks the meditation view model for recommendations only while the observed screen state holds
 * none, so runs after a successful load do nothing.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel

class MeditationEmptyCheckEffect(
    private val meditationViewModel: MeditationViewModel,
    private val showDndDialog: MutableState<Boolean>,
    private val state: State<MeditationMainScreenStates>,
) {
    fun run() {
        val show = showDndDialog.value
        // state.value is read on each run, so the check always sees the latest screen state.
        if (state.value.recommendedMeditations.isEmpty()) {
            meditationViewModel.getRecommendationsAndUpdateState()
        }
    }
}
