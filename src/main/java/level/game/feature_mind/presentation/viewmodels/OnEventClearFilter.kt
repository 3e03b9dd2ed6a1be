/*
 * Sets one filter's selected value to 0 in the main screen state, keyed by the event's filter id.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.onEventClearFilter(event: MeditationScreenEvents) {
    // Works on a copy, so the previous state map is left as it was; an id not yet present is added
    // with value 0.
    val updatedFilters = mainScreenState.value.mainScreenSelectedFilters.toMutableMap().apply {
        this[(event as MeditationScreenEvents.UpdateMainScreenFilter).filterId] = 0
    }
    mainScreenState.update { it.copy(mainScreenSelectedFilters = updatedFilters) }
}
