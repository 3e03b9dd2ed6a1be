/*
 * Wraps a list of series recommendations under one numeric id.
 */
package level.game.feature_mind.data

data class SeriesRecommendationMessage(
    val id: Int,
    val message: List<SeriesRecommendation>
)
