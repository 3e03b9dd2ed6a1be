/*
 * When the filtered activities hold data, sorts them by newest first and then asks for sorting
 * options built from that list and from whether the user is not FREE.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.use_cases.SortingOption

class SortingOptionsUpdater(
    private val viewModel: MeditationViewModel,
    private val context: LevelContext,
    private val filterState: MutableState<FilterState>
) {
    suspend operator fun invoke() {
        // A null result, null data or an empty list all skip both events.
        if (filterState.value.filteredActivities?.data?.isNotEmpty() == true) {
            viewModel.onEvent(MeditationScreenEvents.SortTechnique(SortingOption.NEWEST))
            // The state is read again after the sort event; the emptyList fallback covers data
            // that is null at that point.
            viewModel.onEvent(MeditationScreenEvents.UpdateSortingOptions(
                filterState.value.filteredActivities?.data ?: emptyList(),
                context.userType.value != LevelUserType.FREE
            ))
        }
    }
}
