/*
 * Sets only the pending filters to the {4→1, 1→1} defaults that applyDefaultLanguageFilter applies
 * directly.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

internal fun resetMainFilters(viewModel: MeditationViewModel) {
    viewModel.mainScreenState.update {
        it.copy(tempMainScreenSelectedFilters = mapOf(4 to 1, 1 to 1))
    }
}
