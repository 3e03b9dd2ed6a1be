/*
 * Starts two independent coroutines in the calling scope: one records bead completion and the
 * other awards bead coins once the 70% threshold is passed.
 */
package level.game.feature_media_player.audio.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.checkIfSeventyPercentBeadCompleted(
    completedCount: Int,
    totalCount: Int,
    viewModel: AudioViewModel
) {
    launch { recordBeadCompletion(completedCount, totalCount, viewModel) }
    launch { recordBeadCoins(completedCount, totalCount, viewModel) }
}
