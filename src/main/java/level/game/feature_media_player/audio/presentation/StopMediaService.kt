/*
 * Resets the view model's player state, then sends the stop action to MediaPlayerService.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Intent
import level.game.feature_media_player.audio.data.MediaPlayerService

/**
 * Resets the player state and asks the MediaPlayerService to stop playing.
 */
fun stopMediaService(viewModel: AudioViewModel) {
        viewModel.resetPlayerState()

        val context = viewModel.context
        try {
            val intent = Intent(context, MediaPlayerService::class.java).apply {
                action = "STOP_PLAYING_MEDITATION"
            }
            // Exceptions from startService are swallowed, and the reset above still stands.
            context.startService(intent)
        } catch (_: Exception) {
        }
    }
