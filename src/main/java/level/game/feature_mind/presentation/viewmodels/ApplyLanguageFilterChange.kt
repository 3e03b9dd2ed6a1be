/*
 * Commits the pending filters as applied and empties them. It saves the language and reloads
 * meditations only if key 1 changed, then reapplies local filters.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

internal suspend fun applyLanguageFilterChange(viewModel: MeditationViewModel) {
    val tempCurrentFilter = viewModel.mainScreenState.value.tempMainScreenSelectedFilters
    val languageId = tempCurrentFilter[1] ?: 1
    // Checked before the update overwrites the applied map; a missing key 1 counts as 1.
    val isLanguageFilterChanged = viewModel.mainScreenState.value.mainScreenSelectedFilters[1] != languageId

    viewModel.mainScreenState.update {
        it.copy(mainScreenSelectedFilters = tempCurrentFilter.toMap(), tempMainScreenSelectedFilters = emptyMap())
    }

    if (isLanguageFilterChanged) {
        viewModel.preferencesManager.userLanguagePreference = languageId
        viewModel.loadMeditationsByTag(viewModel.mainScreenState.value.selectedTag, 1)
    }
    viewModel.applyLocalFilters()
}
