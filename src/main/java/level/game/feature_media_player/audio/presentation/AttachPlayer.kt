package level.game.feature_media_player.audio.presentation

import android.util.Log
import androidx.media3.ui.PlayerView

fun attachPlayer(viewModel: AudioViewModel) {
    val vm = viewModel.levelPlayer
    try {
        viewModel.playerView = PlayerView(viewModel.context)
        viewModel.exoPlayer = vm.player

        val pv = viewModel.playerView
        val ep = vm.player
        // attachPlayerView runs only when both the new view and the player exist. Otherwise only a
        // warning is logged.
        if (pv != null && ep != null) {
            viewModel.attachPlayerView(pv, ep)

        } else {
            Log.w("AudioViewModel", "Unable to initialize video player: playerView or player is null")
        }
    } catch (e: Exception) {
        // Any exception leaves isVideoPlayerReady false.
        viewModel.isVideoPlayerReady = false
    }
}
