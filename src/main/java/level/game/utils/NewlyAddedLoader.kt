/*
 * Requests newly added meditation content while the shared filter state has none, and in that same
 * case also requests filters with an empty query and page 0 if no filter options are present.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType

class NewlyAddedLoader(
    private val viewModel: MeditationViewModel,
    private val context: LevelContext,
    private val filterState: MutableState<FilterState>
) {
    suspend operator fun invoke() {
        if (filterState.value.newlyAddedOriginal.isEmpty()) {
            // The flag is true for every user type other than FREE.
            viewModel.onEvent(MeditationScreenEvents.LoadNewlyAdded(
                context.userType.value != LevelUserType.FREE))
            // Nested in the first check, so a filled newlyAddedOriginal skips the filter request
            // too.
            if (filterState.value.filterOptions.isEmpty()) {
                viewModel.onEvent(MeditationScreenEvents.LoadFilters("",0))
            }
        }
    }
}
