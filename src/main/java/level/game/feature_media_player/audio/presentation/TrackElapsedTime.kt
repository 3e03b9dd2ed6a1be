package level.game.feature_media_player.audio.presentation

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay
import level.game.level_core.domain.AudioStoppageTime

/**
 * Writes the current time to elapsedTimeFlow every second if pausedTime is not null.
 */
suspend fun trackElapsedTime(
    pausedTime: AudioStoppageTime?,
    elapsedTimeFlow: MutableLongState
){
    // A null pausedTime returns at once. Otherwise the loop runs until the calling coroutine is
    // cancelled.
    if (pausedTime != null) {
        while (true) {
            elapsedTimeFlow.longValue = System.currentTimeMillis()
            delay(1000L)  // Update every second
        }
    }
}
