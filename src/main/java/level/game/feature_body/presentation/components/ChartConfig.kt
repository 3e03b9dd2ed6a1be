/*
 * Groups a minimum weight, a maximum weight and a range value, visible only in this file.
 */
package level.game.feature_body.presentation.components

private data class ChartConfig(
    val minWeight: Double,
    val maxWeight: Double,
    val weightRange: Double
)
