/*
 * Resets the shared player before a new activity loads, skipping the reset when its playback state
 * is 1.
 */
package level.game.feature_media_player.audio.presentation

import android.util.Log

class LoadActivityResetPlayer(private val viewModel: AudioViewModel) {
    fun run() {
        // Any exception is logged and swallowed, and one thrown by resetPlayer also skips
        // resetPlaybackSpeed.
        try {
            if (viewModel.levelPlayer.player.playbackState != 1) {
                viewModel.levelPlayer.resetPlayer()
            }
            viewModel.resetPlaybackSpeed()
        } catch (e: IllegalStateException) {
            Log.e("AudioViewModel", "Player in illegal state during loadActivityData", e)
        } catch (e: Exception) {
            Log.e("AudioViewModel", "Error resetting player in loadActivityData", e)
        }
    }

}
