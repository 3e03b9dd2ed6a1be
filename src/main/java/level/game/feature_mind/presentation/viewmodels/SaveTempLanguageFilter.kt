/*
 * Seeds the pending language entry (key 1) from the stored preference and keeps the other pending
 * entries. As a result, applyLanguageFilterChange sees no language change unless key 1 is edited.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

internal fun saveTempLanguageFilter(viewModel: MeditationViewModel) {
    val currentLanguagePreference = viewModel.preferencesManager.userLanguagePreference
    val tempFilters = viewModel.mainScreenState.value.tempMainScreenSelectedFilters.toMutableMap()
    val languageFilterId = 1
    tempFilters[languageFilterId] = currentLanguagePreference

    viewModel.mainScreenState.update {
        it.copy(tempMainScreenSelectedFilters = tempFilters)
    }
}
