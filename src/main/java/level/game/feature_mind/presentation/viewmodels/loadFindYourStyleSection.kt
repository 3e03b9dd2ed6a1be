/*
 * Fetches meditation techniques and stores them with their title in the main screen state, keeping
 * the section's visibility flag raised while the fetch runs.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

import level.game.level_core.domain.PageSections

suspend fun loadFindYourStyleSection(viewModel: MeditationViewModel) {
    viewModel.apply {
        sectionVisibility[PageSections.FindYourStyleSection] =
            true
        // A null response or null techniques list leaves the stored techniques unchanged, but the
        // flag is still cleared afterwards.
        meditationUseCase.getMeditationTechniques()?.let { response ->
            response.techniques?.let { techniques ->
                mainScreenState.update {
                    it.copy(
                        meditationTechniques = techniques,
                        techniqueTitle = response.title,
                    )
                }
            }
        }
        sectionVisibility[PageSections.FindYourStyleSection] =
            false
    }
}
