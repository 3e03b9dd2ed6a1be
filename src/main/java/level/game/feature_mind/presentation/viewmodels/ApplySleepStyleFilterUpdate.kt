/*
 * Toggles the applied sleep-style entry (key 0, value 0) directly, bypassing the pending map, then
 * reapplies local filters so the list reflects it immediately.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal fun applySleepStyleFilterUpdate(
    viewModel: MeditationViewModel,
    event: MeditationScreenEvents.UpdateSleepStyleFilter,
) {
    val currentFilters = viewModel.mainScreenState.value.mainScreenSelectedFilters.toMutableMap()
    val sleepStyleFilterId = 0
    val currentSelectedValue = currentFilters[sleepStyleFilterId]
    // If the entry holds 0, it is removed; if it is absent or holds any other value, it is set to
    // 0.
    if (currentSelectedValue == 0) {
        currentFilters.remove(sleepStyleFilterId)
    } else {
        currentFilters[sleepStyleFilterId] = 0
    }
    viewModel.mainScreenState.update {
        it.copy(mainScreenSelectedFilters = currentFilters)
    }
    viewModel.applyLocalFilters()
}
