/*
 * Serializable display state for one streak widget. Unset fields default to empty strings, a white
 * gradient color packed as ARGB, and false flags.
 */
package level.game.level_core.domain

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.serialization.Serializable

@Serializable
data class StreakData(
    val streak: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val gradientColor: Int = Color.White.toArgb(),
    val isLoading: Boolean = false,
    val isError: Boolean = false
)
