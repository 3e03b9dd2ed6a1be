package level.game.level_core.ui

import androidx.compose.runtime.Composer

/**
 * The cast assumes LocalLevelColors holds a LevelColors and throws ClassCastException otherwise.
 */
object LevelTheme {
    @JvmStatic
    fun levelColors(composer: Composer): LevelColors {
        return composer.l(LocalLevelColors) as LevelColors
    }
}
