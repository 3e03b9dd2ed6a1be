package level.game.feature_mind.presentation.viewmodels

import level.game.level_core.domain.PageSections

suspend fun loadFeaturedSection(viewModel: MeditationViewModel) {
    viewModel.apply {
        // The flag is true only while getFeaturedMeditationHighlight runs, then resets.
        sectionVisibility[PageSections.FeaturedSection] =
            true
        getFeaturedMeditationHighlight()
        sectionVisibility[PageSections.FeaturedSection] =
            false
    }
}
