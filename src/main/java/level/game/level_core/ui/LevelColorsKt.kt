/*
 * Defines the dark and light colour sets and the composition local that supplies one of them to
 * composables, with the dark set as its default.
 */
package level.game.level_core.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The light set mirrors this one: each set's onSurface is the other's surface4, and each muted
 * colour is its onSurface at 0.6 alpha.
 */
@JvmField
val darkLevelColors: LevelColors = LevelColors(
    Color(4279174690L),
    Color(4280030004L),
    Color(4281210207L),
    Color(4282653082L),
    Color(4294307813L),
    Color(4294307813L).copy(alpha = 0.6f),
    Color(4281740872L),
    Color(4279505178L),
    false
)

@JvmField
val lightLevelColors: LevelColors = LevelColors(
    Color(4294307813L),
    Color(4294966262L),
    Color(4294571519L),
    Color(4293779711L),
    Color(4279174690L),
    Color(4279174690L).copy(alpha = 0.6f),
    Color(4292925636L),
    Color(4291412152L),
    true
)

/**
 * Static local whose default is the dark set. Read it through LevelTheme.colors.
 */
@JvmField
val LocalLevelColors: ProvidableCompositionLocal<LevelColors> = staticCompositionLocalOf { darkLevelColors }
