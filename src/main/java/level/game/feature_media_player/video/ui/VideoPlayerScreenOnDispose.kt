package level.game.feature_media_player.video.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Leaving the video screen shows the status and navigation bars that SystemBarsDisposableEffect
 * hid.
 */
class VideoPlayerScreenOnDispose(
    private val controller: WindowInsetsControllerCompat,
) : DisposableEffectResult {
    override fun dispose() {
        controller.show(WindowInsetsCompat.Type.statusBars())
        controller.show(WindowInsetsCompat.Type.navigationBars())
    }
}

/** Used when there was no window to change, so there is nothing to undo. */
class VideoPlayerScreenNoOpOnDispose : DisposableEffectResult {
    override fun dispose() {}
}
