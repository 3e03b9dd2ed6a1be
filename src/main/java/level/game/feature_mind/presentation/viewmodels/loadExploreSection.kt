/*
 * Starts a fetch of explore items in viewModelScope only while the stored exploreData message is
 * still empty, and returns without waiting.
 */
package level.game.feature_mind.presentation.viewmodels

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

fun loadExploreSection(viewModel: MeditationViewModel) {
    if (viewModel.mainScreenState.value.exploreData.message.isEmpty()) {
        viewModel.viewModelScope.launch {
            loadExploreItems(viewModel)
        }
    }
}
