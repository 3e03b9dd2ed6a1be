/*
 * Holds one serializable group of activities with a title and color; each field falls back to its
 * empty default when absent.
 */
package level.game.feature_festival.data

import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class RecommendationSection(
    val title: String = "",
    val color: String = "",
    val data: List<ActivityResponse> = listOf()
)
