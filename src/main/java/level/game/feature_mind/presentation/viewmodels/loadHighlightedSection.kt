package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

suspend fun loadHighlightedSection(viewModel: MeditationViewModel) {
    viewModel.apply {
        // A null section keeps the current highlighted section instead of clearing them.
        viewModel.meditationUseCase.getHighlightedSection()?.let { section ->
            mainScreenState.update {
                it.copy(highlightedSection = section)
            }
        }
    }
}
