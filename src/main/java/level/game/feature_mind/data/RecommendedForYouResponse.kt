/*
 * A titled, numbered list of activities; all its fields have defaults.
 */
package level.game.feature_mind.data

import level.game.level_core.domain.ActivityResponse

data class RecommendedForYouResponse(
    val id: Int = 0,
    val title: String = "",
    val data: List<ActivityResponse> = emptyList()
)
