/*
 * Launches updateContinuePlayingWithLikes in viewModelScope and returns at once, passing that same
 * scope on for any work it starts.
 */
package level.game.feature_mind.presentation.viewmodels

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

fun syncContinuePlayingWithLikes(viewModel: MeditationViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.updateContinuePlayingWithLikes(viewModel.viewModelScope)
    }
}
