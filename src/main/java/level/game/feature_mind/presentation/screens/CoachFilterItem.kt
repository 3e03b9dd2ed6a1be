/*
 * Draws one sort chip of a lazy row. The option at the given index is marked selected when it
 * equals the state's selected option, and its click handler is a SortCoachAction kept across
 * recompositions.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.ArrayList
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterData
import level.game.level_core.use_cases.SortingOption

class CoachFilterItem(
    val items: ArrayList<SortingOption>,
    val filterData: FilterData?,
    val filterState: FilterState,
    val onSortRequest: () -> Unit,
    val eventHelper: EventHelper,
    val onSortSelected: (MeditationScreenEvents) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the options list throws IndexOutOfBoundsException.
        val item = items[index]

        val letter = filterData?.letter ?: ""
        // With no filter data the title falls back to English.
        val title = filterData?.title ?: "English"

        val selected = item == filterState.selectedSortingOption

        // Rebuilt only when the option's ordinal, a callback or the filter data changes.
        val sortCoachAction = remember(item.ordinal, onSortRequest, eventHelper, onSortSelected, filterData) {
            SortCoachAction(item, onSortRequest, eventHelper, onSortSelected, filterData)
        }

        SortOptionChip("$letter $title", selected, item, sortCoachAction)
    }
}
