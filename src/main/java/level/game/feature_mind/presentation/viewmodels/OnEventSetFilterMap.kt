/*
 * Replaces the whole selected-filter map with one fixed entry, 4 to 1.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

internal suspend fun MeditationViewModel.onEventSetFilterMap() {
    mainScreenState.update { it.copy(mainScreenSelectedFilters = mapOf(4 to 1)) }
}
