/*
 * Launches the coin fetch at most once per view model, after more than 70% of beads are done. The
 * flag is set before launching, so repeated calls skip it.
 */
package level.game.feature_media_player.audio.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun recordBeadCoins(completedCount: Int, totalCount: Int, viewModel: AudioViewModel) {
    val audioViewModel = viewModel
    if (completedCount.toFloat() / totalCount > 0.7f && !audioViewModel.coinsRewarded) {
        audioViewModel.coinsRewarded = true
        audioViewModel.viewModelScope.launch { fetchBeadCoins(audioViewModel) }
    }
}
