/*
 * Wraps one insights payload together with its numeric id.
 */
package level.game.feature_performance.data

data class InsightsResponse(
    val id: Int,
    val data: InsightData
)
