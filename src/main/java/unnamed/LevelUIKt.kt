@file:JvmName("LevelUIKt")

package unnamed

import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Density
import level.game.level_core.components.LevelContext

/**
 * Reading this with no provider above throws, so there is no silent fallback context.
 */
@JvmField
val LocalLevelContext = compositionLocalOf<LevelContext> { error("No LevelContext provided") }

/**
 * Root composable for the Level app that provides the Level context and pins the font scale to 1.
 */
@Composable
fun LevelUI(
    windowSizeClass: WindowSizeClass,
    levelContext: LevelContext,
    enabled: Boolean,
    content: @Composable () -> Unit
) {
    // Keeps the device pixel density but forces fontScale to 1, so the system font-size setting
    // never scales sp text inside content.
    CompositionLocalProvider(
        LocalLevelContext provides levelContext,
        androidx.compose.ui.platform.LocalDensity provides Density(
            density = androidx.compose.ui.platform.LocalDensity.current.density,
            fontScale = 1f
        ),
    ) {
        content()
    }
}

/**
 * Wraps the content in a default Material 3 surface.
 */
@Composable
internal fun ContentSurface(
    content: @Composable () -> Unit,
) {
    Surface {
        content()
    }
}

/**
 * Returns the current Level context.
 */
@Composable
fun currentLevelContext(): LevelContext {
    return LocalLevelContext.current
}
