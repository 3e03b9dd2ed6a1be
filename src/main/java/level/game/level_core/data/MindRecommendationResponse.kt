package level.game.level_core.data

import level.game.level_core.domain.ActivityResponse

/**
 * Titled list of activities, with an empty title and an empty list as constructor defaults.
 */
data class MindRecommendationResponse(
    val title: String = "",
    val data: List<ActivityResponse> = emptyList()
)
