/*
 * Handles a choice from a filter dropdown: a non-empty name applies that value and an empty name
 * resets the filter. Each path logs a button event, then forwards a screen event, and the dropdown
 * always closes.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.MutableState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterResponse

fun handleEventNavigation(
    filterData: FilterResponse,
    eventHelper: EventHelper,
    onEvent: (MeditationScreenEvents) -> Unit,
    expanded: MutableState<Boolean>,
    mode: Int
): (String) -> Unit = { name: String ->
    val screenName = if (mode == 0)
        "All Meditation Screen"
    else
        "Technique Filter Screen"
    if (name.isNotEmpty()) {
        // With a null key nothing is logged or sent, but the dropdown still closes.
        filterData.key?.let {
            eventHelper.buttonClickedEvent(
                "Apply Filter",
                screenName,
                "${filterData.title} : $name"
            )
            // Sends the first data entry whose name matches, or null if none does.
            onEvent(
                MeditationScreenEvents.FilterAllMeditation(
                    it,
                    filterData.data.find { it.name == name }
                )
            )
        }
    } else filterData.key?.let {
        eventHelper.buttonClickedEvent(
            "Reset Filter",
            screenName,
            filterData.title
        )
        onEvent(MeditationScreenEvents.RemoveFilter(it))
    }
    expanded.value = false
}
