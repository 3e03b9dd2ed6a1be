/*
 * Loads personalised recommendations into the main screen state while the TopRecommendations flag
 * is raised.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.PageSections

internal suspend fun MeditationViewModel.loadRecommendations() {

    sectionVisibility[PageSections.TopRecommendations] = true

    // A null result leaves the state as it was. An empty title falls back to the default heading.
    meditationUseCase.getMindRecommendation()?.let { rec ->

        _mainScreenState.update {
            it.copy(
                recommendedMeditations = rec.data,
                recommendationTitle = rec.title.ifEmpty {
                    "Personalised Recommendations"
                }
            )
        }
    }
    sectionVisibility[PageSections.TopRecommendations] = false
}
