/*
 * Pairs a Compose Path with a stroke width that defaults to 50.
 */
package level.game.level_core.data

import androidx.compose.ui.graphics.Path

data class DraggedPath(
    val path: Path,
    val width: Float = 50f
)
