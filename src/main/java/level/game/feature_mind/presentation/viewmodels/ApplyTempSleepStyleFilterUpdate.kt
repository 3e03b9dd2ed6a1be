/*
 * Edits only the pending filter map, keyed by the event's filterName. Applied filters stay
 * untouched until applyLanguageFilterChange commits the pending map.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal fun applyTempSleepStyleFilterUpdate(
    viewModel: MeditationViewModel,
    event: MeditationScreenEvents.UpdateTempSleepStyleFilter,
) {
    val tempFilters = viewModel.mainScreenState.value.tempMainScreenSelectedFilters.toMutableMap()
    val sleepStylesFilterId = event.filterName

    // Key 1 always takes the chosen value, so it is single-select. Other keys toggle, e.g.
    // choosing 3 twice adds and then removes it.
    if (sleepStylesFilterId == 1) {
        tempFilters[sleepStylesFilterId] = event.selectedValueId
    } else {
        if (tempFilters[sleepStylesFilterId] == event.selectedValueId) {
            tempFilters.remove(sleepStylesFilterId)
        } else {
            tempFilters[sleepStylesFilterId] = event.selectedValueId
        }
    }
    viewModel.mainScreenState.update {
        it.copy(tempMainScreenSelectedFilters = tempFilters)
    }
}
