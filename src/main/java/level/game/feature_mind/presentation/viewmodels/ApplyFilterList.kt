/*
 * Replaces the filter state's supported languages with the given sorting options, keeping all
 * other filter fields.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.SortingOption

private suspend fun MeditationViewModel.applyFilterList(list: List<SortingOption>) {
        _filterState.update {
            it.copy(supportedLanguages = list)
        }
    }
