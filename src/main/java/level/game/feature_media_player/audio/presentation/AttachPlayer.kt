/*
 * Creates a new PlayerView and binds it to the level player's player, but only when both are
 * non-null.
 */
package level.game.feature_media_player.audio.presentation

import android.util.Log
import androidx.media3.ui.PlayerView

fun attachPlayer(viewModel: AudioViewModel) {
    val levelPlayer = viewModel.levelPlayer
    try {
        viewModel.playerView = PlayerView(viewModel.context)
        viewModel.exoPlayer = levelPlayer.player

        val playerView = viewModel.playerView
        val player = levelPlayer.player
        if (playerView != null && player != null) {
            viewModel.attachPlayerView(playerView, player)

        } else {
            Log.w("AudioViewModel", "Unable to initialize video player: playerView or player is null")
        }
    } catch (e: Exception) {
        // Any failure while building or binding marks the video player as not ready, and nothing
        // is logged.
        viewModel.isVideoPlayerReady = false
    }
}
