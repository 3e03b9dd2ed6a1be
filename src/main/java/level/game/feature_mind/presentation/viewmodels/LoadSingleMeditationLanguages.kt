/*
 * Fetches language variants for the meditation in a LoadSingleMeditation event and keeps them in
 * the details state.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.loadSingleMeditationLanguages(event: MeditationScreenEvents) {
        val response = meditationUseCase.getMultiLanguageResponse(
            (event as MeditationScreenEvents.LoadSingleMeditation).id,
            false
        ) ?: return
        // Null data counts as zero entries, and responses with one or fewer languages leave the
        // stored value unchanged.
        if (response.isMultilanguage.not() || (response.data?.size ?: 0) <= 1) {
            return
        }
        _detailsState.update {
            it.copy(
                multiLanguageResponse =
                response
            )
        }
    }
