package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext

/**
 * Updates the level context once the audio view model reports the completion call.
 */
suspend fun activityRatingReset(audioViewModel: AudioViewModel, levelContext: LevelContext) {
    // When no completion call is reported, the count is left unchanged.
    if (audioViewModel.isCompletedApiCalled) {
        levelContext.incrementWrapUpCount(true)
    }
}
