package level.game.feature_media_player.audio.presentation

import android.util.Log
import androidx.media3.common.Player

fun stopPlayback(viewModel: AudioViewModel) {
        // While casting, only the cast player is stopped and the local player is left as it is.
        if (viewModel.isCastingActive.get()) {
            viewModel.castPlayer?.stop()
            return
        }

        val vm = viewModel.levelPlayer

        try {
            // Stop audio only if not already in IDLE state
            vm.player.apply {
                // A player that is already idle is not reset again.
                if (playbackState != Player.STATE_IDLE) {
                    vm.resetPlayer()
                }
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioViewModel", "Player in illegal state during skip", e)
        } catch (e: Exception) {
            Log.e("AudioViewModel", "Error resetting player in activitySkipped", e)
        }
    }
