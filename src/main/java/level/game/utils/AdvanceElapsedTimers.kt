/*
 * Ticks two elapsed counters together, seconds by one and tens by ten, only while
 * isCompletedApiCalled is true.
 */
package level.game.utils

import androidx.compose.runtime.MutableIntState
import level.game.feature_media_player.audio.presentation.AudioViewModel

fun advanceElapsedTimers(
    audioViewModel: AudioViewModel,
    elapsedSeconds: MutableIntState,
    elapsedTens: MutableIntState,
) {
    // Before that flag is set, calls leave both counters unchanged.
    if (audioViewModel.isCompletedApiCalled) {
        elapsedSeconds.intValue++
        elapsedTens.intValue += 10
    }
}
