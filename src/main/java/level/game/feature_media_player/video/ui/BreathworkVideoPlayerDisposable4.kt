package level.game.feature_media_player.video.ui

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposal result of an effect in the breathwork video player; disposing it throws.
 */
class BreathworkVideoPlayerDisposable4 : DisposableEffectResult {
    override fun dispose() {
        throw NullPointerException()
    }
}
