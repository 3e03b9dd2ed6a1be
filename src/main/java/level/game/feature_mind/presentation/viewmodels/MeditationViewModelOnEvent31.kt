/*
 * Fetches the language variants of a series activity and stores them only when they are flagged
 * multilingual and have more than one entry.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

suspend fun MeditationViewModel.handleLoadSeriesMeditation(events: MeditationScreenEvents) {
    val result = meditationUseCase.getMultiLanguageResponse(
        (events as MeditationScreenEvents.LoadSeriesMeditation).activityId,
        true
    )

    result?.let {
        // On a null result, or one that fails this check, the earlier response stays in state.
        if (it.isMultilanguage && (it.data?.size ?: 0) > 1) {
            _detailsState.update { state ->
                state.copy(multiLanguageResponse = it)
            }
        }
    }
}
