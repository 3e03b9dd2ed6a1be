package level.game.level_core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The cast assumes LocalLevelColors holds a LevelColors and throws ClassCastException otherwise.
 */
object LevelTheme {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun levelColors(composer: Composer): LevelColors {
        return composer.consume(LocalLevelColors) as LevelColors
    }

    /** The colours of the theme around the caller (LevelTheme in level.game.ui.theme sets them). */
    val colors: LevelColors
        @Composable @ReadOnlyComposable get() = LocalLevelColors.current
    val current: LevelColors
        @Composable @ReadOnlyComposable get() = colors
    val currentColors: LevelColors
        @Composable @ReadOnlyComposable get() = colors
    val colorScheme: LevelColors
        @Composable @ReadOnlyComposable get() = colors

    /** The app's green (SuccessGreen); the workout planner's sliding start button uses it for its knob. */
    val emerald: androidx.compose.ui.graphics.Color get() = SuccessGreen

    // Java callers pass their composer.
    @JvmStatic
    fun colors(composer: Composer): LevelColors = levelColors(composer)
    @JvmStatic
    fun getColors(composer: Composer): LevelColors = levelColors(composer)
}
