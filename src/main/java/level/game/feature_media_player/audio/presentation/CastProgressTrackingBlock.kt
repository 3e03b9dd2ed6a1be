/*
 * Polls cast playback once a second through updateCastProgress, stopping as soon as casting is
 * inactive or the scope is cancelled.
 */
package level.game.feature_media_player.audio.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class CastProgressTrackingBlock(
    private val viewModel: AudioViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (viewModel.isCastingActive.get() && scope.isActive) {
            viewModel.updateCastProgress()
            delay(1000)
        }
    }
}
