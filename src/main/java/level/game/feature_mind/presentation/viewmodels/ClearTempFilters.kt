/*
 * Discards all pending filter edits while leaving the applied filters as they are.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

internal fun clearTempFilters(viewModel: MeditationViewModel) {
    viewModel.mainScreenState.update {
        it.copy(tempMainScreenSelectedFilters = emptyMap())
    }
}
