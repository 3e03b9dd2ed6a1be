/*
 * Two stopPlayback overloads. The first stops the cast player when casting is active, and
 * otherwise resets the local player unless it is already idle, logging any error. The second only
 * acts in an activity session, where it closes the player and can schedule a delayed stoppage.
 */
package level.game.feature_media_player.audio.presentation

import android.util.Log
import androidx.media3.common.Player
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime

fun stopPlayback(viewModel: AudioViewModel) {
        // While casting, only the cast player is stopped, and the local player is left untouched.
        if (viewModel.isCastingActive.get()) {
            viewModel.castPlayer?.stop()
            return
        }

        val levelPlayer = viewModel.levelPlayer

        try {
            // Stop audio only if not already in IDLE state
            levelPlayer.player.apply {
                // An idle player is not reset again.
                if (playbackState != Player.STATE_IDLE) {
                    levelPlayer.resetPlayer()
                }
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioViewModel", "Player in illegal state during skip", e)
        } catch (e: Exception) {
            Log.e("AudioViewModel", "Error resetting player in activitySkipped", e)
        }
    }

fun stopPlayback(
    isActivitySession: Boolean,
    onClosePlayer: () -> Unit,
    stopTimer: Boolean,
    previousActivityResponseCallback: (ActivityResponse?) -> Unit,
    mediaPlayerService: MediaPlayerService?,
) {
    // Outside an activity session this overload does nothing.
    if (isActivitySession){
        onClosePlayer()
        if (stopTimer){
            // Clears the previous activity response, then schedules the service's stoppage for
            // TWENTY_MINUTES.
            previousActivityResponseCallback(null)
            mediaPlayerService?.scheduleMediaStoppage(
                AudioStoppageTime.TWENTY_MINUTES,
                PlayerStateFactory(14) as () -> Unit,
                true
            )
        }
    }
}
