/*
 * Holds four float insets, one per chart side, visible only in this file.
 */
package level.game.feature_body.presentation.components

private data class ChartPadding(
    val left: Float,
    val right: Float,
    val top: Float,
    val bottom: Float
)
