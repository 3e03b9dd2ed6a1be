package level.game.level_core.ui

import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import inapp.ModuleStartupCall

/**
 * The dark surface4 and onSurface values are the light set's onSurface and surface4 swapped.
 * onSurfaceMuted is derived from the same value as onSurface, so change both together.
 */
@JvmField
val darkLevelColors: LevelColors = LevelColors(
    ColorKt.d(4279174690L),
    ColorKt.d(4280030004L),
    ColorKt.d(4281210207L),
    ColorKt.d(4282653082L),
    ColorKt.d(4294307813L),
    Color.c(0.6f, ColorKt.d(4294307813L)),
    ColorKt.d(4281740872L),
    ColorKt.d(4279505178L),
    false
)

@JvmField
val lightLevelColors: LevelColors = LevelColors(
    ColorKt.d(4294307813L),
    ColorKt.d(4294966262L),
    ColorKt.d(4294571519L),
    ColorKt.d(4293779711L),
    ColorKt.d(4279174690L),
    Color.c(0.6f, ColorKt.d(4279174690L)),
    ColorKt.d(4292925636L),
    ColorKt.d(4291412152L),
    true
)

/**
 * Static local whose default comes from ModuleStartupCall(19). Read it through
 * LevelTheme.levelColors.
 */
@JvmField
val LocalLevelColors: StaticProvidableCompositionLocal<LevelColors> = StaticProvidableCompositionLocal(ModuleStartupCall(19))
