/*
 * Bumps the wrap-up count on the shared level context, passing true, once the audio view model
 * reports its completion call was made.
 */
package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext

class AudioSeekEffect(
    private val audioViewModel: AudioViewModel,
    private val levelContext: LevelContext,
) {
    fun run() {
        val show = audioViewModel.isCompletedApiCalled
        if (show) levelContext.incrementWrapUpCount(true)
    }
}
