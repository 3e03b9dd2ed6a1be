/*
 * Asks the meditation view model to load filters for the query and page given at construction,
 * using the shared filter state as a guard.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel

class FilterLoader(
    private val viewModel: MeditationViewModel,
    private val query: String,
    private val page: Int,
    private val filterState: MutableState<FilterState>
) {
    suspend operator fun invoke() {
        // Once options exist, later runs send nothing, so the options are not loaded again.
        if (filterState.value.filterOptions.isEmpty()) {
            viewModel.onEvent(MeditationScreenEvents.LoadFilters(query, page))
        }
    }
}
