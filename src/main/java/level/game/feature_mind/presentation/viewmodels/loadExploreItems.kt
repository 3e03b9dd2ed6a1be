/*
 * Fetches explore items and replaces exploreData in the main screen state with the result.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

suspend fun loadExploreItems(viewModel: MeditationViewModel) {
    val exploreData = viewModel.meditationUseCase.getExploreItems()
    viewModel.mainScreenState.update {
        it.copy(exploreData = exploreData)
    }
}
