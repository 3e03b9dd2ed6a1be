/*
 * Suspending effect that logs a filter button click and a filter page visit, then sends each of
 * the screen's selected filters back through onEvent as a temporary filter update. When key 1 has
 * no entry, it also sends a language filter initialization.
 */
package level.game.feature_mind.presentation.screens

import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.EventHelper

internal class MeditationMainScreenFilterEffect(
    private val eventHelper: EventHelper,
    private val states: MeditationMainScreenStates,
    private val onEvent: (MeditationScreenEvents) -> Unit
) {
    suspend fun run() {
        eventHelper.buttonClickedEvent("Filter", "Mind")
        eventHelper.pageVisitEvent("Mind Filter", "Mind")
        // One event per map entry, in the map's iteration order; an empty map sends none and
        // always leads to the initialization below.
        for ((k, v) in states.mainScreenSelectedFilters) {
            onEvent(MeditationScreenEvents.UpdateTempSleepStyleFilter(k, v))
        }
        if (!states.mainScreenSelectedFilters.containsKey(1)) {
            onEvent(MeditationScreenEvents.InitializeLanguageFilter)
        }
    }
}
