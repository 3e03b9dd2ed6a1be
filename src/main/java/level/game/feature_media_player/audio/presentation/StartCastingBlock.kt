package level.game.feature_media_player.audio.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class StartCastingBlock(
    private val viewModel: AudioViewModel
) {
    suspend operator fun invoke() {
        // Short pause before refreshing the UI from the cast player
        kotlinx.coroutines.delay(500)
        // The refresh runs in viewModelScope, so it is not tied to the caller's coroutine once
        // launched.
        viewModel.viewModelScope.launch {
            viewModel.updateCastProgress()
        }
    }
}
