package level.game.feature_music.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.unit.dp
import level.game.level_core.components.LevelContext

// Resets the bottom navigation height when the music list leaves the composition
internal class MusicListOnDispose(private val level: LevelContext) : DisposableEffectResult {
    /**
     * Sets the height to 0.dp rather than restoring any earlier value.
     */
    override fun dispose() {
        level.bottomNavigationHeight.value = 0.dp
    }
}
