/*
 * Resets the stored language preference to id 1, reloads the selected tag's meditations with
 * argument 1, then replaces the applied filters with {4→1, 1→1}.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

internal suspend fun applyDefaultLanguageFilter(viewModel: MeditationViewModel) {
    val defaultLanguageId = 1
    viewModel.preferencesManager.userLanguagePreference = defaultLanguageId
    viewModel.loadMeditationsByTag(viewModel.mainScreenState.value.selectedTag, 1)

    viewModel.mainScreenState.update {
        it.copy(
            mainScreenSelectedFilters = mapOf(4 to 1, 1 to 1),
            tagMeditationsOriginal = it.tagMeditationsOriginal,
        )
    }
}
