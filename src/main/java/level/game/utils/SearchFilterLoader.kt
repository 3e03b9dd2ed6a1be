/*
 * Applies the first meditation filter for a screen once filter options exist. The shared loaded
 * flag makes this happen a single time.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType

class SearchFilterLoader(
    private val query: String,
    private val viewModel: MeditationViewModel,
    private val contentType: Int,
    private val context: LevelContext,
    private val loaded: MutableState<Boolean>,
    private val filterState: MutableState<FilterState>

) {
    suspend operator fun invoke() {
        // Until options arrive nothing happens and loaded stays false, so a later call can still
        // apply the filter; after one pass every call does nothing.
        if (!loaded.value && filterState.value.filterOptions.isNotEmpty()) {
            if (query.isNotEmpty()) {
                viewModel.onEvent(
                    MeditationScreenEvents.FilterAllMeditation(query, null, contentType)
                )
                // A FREE user whose free filter is not yet on gets a FreeClicked event after the
                // query filter.
                if (context.userType.value == LevelUserType.FREE && filterState.value.freeSelected.not()) {
                    viewModel.onEvent(MeditationScreenEvents.FreeClicked)
                }
            } else if (query.isEmpty()) {
                // With no query, everything is filtered with isFree set to false.
                viewModel.onEvent(MeditationScreenEvents.FilterAllMeditation(isFree = false))
            }
            loaded.value = true
        }
    }
}
