/*
 * Loads the newly added meditations, setting the loading flag before the suspend call and clearing
 * it on both outcomes. On success the data is stored as both the original and filtered lists,
 * along with its highlight and sorting options.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.extensions.updateSortingOption

suspend fun MeditationViewModel.handleLoadNewlyAdded(events: MeditationScreenEvents) {
    _filterState.update { it.copy(isLoading = true) }
    // If getNewlyAdded returns null, the block below is skipped and isLoading is reset.
    meditationUseCase.getNewlyAdded()?.let {
        // Sorting options are derived from the premium flag and the fetched data.
        val result = updateSortingOption(
            (events as MeditationScreenEvents.LoadNewlyAdded).isPremiumUser,
            it.data,
            true
        )

        // The original and filtered lists both start as the same fetched data.
        _filterState.update { state ->
            state.copy(
                isLoading = false,
                newlyAddedOriginal = it.data,
                newLyAddedFiltered = it.data,
                availableSortingOption = result,
                highLightData = it.highlight
            )
        }
    } ?: _filterState.update { it.copy(isLoading = false) }
}
