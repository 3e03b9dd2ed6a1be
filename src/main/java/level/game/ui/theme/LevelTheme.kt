package level.game.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LocalLevelColors
import level.game.level_core.ui.darkLevelColors
import level.game.level_core.ui.lightLevelColors
import level.game.level_resources.theme.typography

/**
 * The app theme: the dark or light LevelColors for LevelTheme.colors, and a Material scheme made
 * of the same colours so Material parts (Text, Surface, Scaffold) stay readable on them.
 */
@Composable
fun LevelTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    val colors = if (darkTheme) darkLevelColors else lightLevelColors
    val scheme = if (darkTheme) darkColorScheme() else lightColorScheme()
    CompositionLocalProvider(LocalLevelColors provides colors) {
        MaterialTheme(
            colorScheme = scheme.copy(
                primary = LevelBrand.primary,
                background = colors.surface4,
                onBackground = colors.onSurface,
                surface = colors.surface4,
                onSurface = colors.onSurface,
                surfaceVariant = colors.surface3,
                onSurfaceVariant = colors.onSurfaceMuted,
                outline = colors.border
            ),
            typography = typography,
            content = content
        )
    }
}

/** The brand-tinted surface of cards on the dark theme. */
val brandSurface: Color get() = darkLevelColors.surface2
