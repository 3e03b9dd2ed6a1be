/*
 * Click handler for a sort chip. The language option only runs onLanguageSelected. Any other
 * option logs a click and sends SortCoach with the filter's id, or 0 without filter data.
 * CoachFilterItem passes its onSortRequest as onLanguageSelected.
 */
package level.game.feature_mind.presentation.screens

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterData
import level.game.level_core.use_cases.SortingOption

internal class SortCoachAction(
    val sortingOption: SortingOption,
    val onLanguageSelected: () -> Unit,
    val eventHelper: EventHelper,
    val onSortRequest: (MeditationScreenEvents) -> Unit,
    val filterData: FilterData?
) : () -> Unit {
    override fun invoke() {
        if (sortingOption == SortingOption.LANGUAGE) {
            onLanguageSelected.invoke()
        } else {
            eventHelper.buttonClickedEvent("Sorting Option", "Coach Details", sortingOption.label)
            onSortRequest.invoke(MeditationScreenEvents.SortCoach(filterData?.id ?: 0, sortingOption))
        }
    }
}
