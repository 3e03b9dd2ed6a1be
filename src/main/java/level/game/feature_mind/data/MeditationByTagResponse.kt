/*
 * One page of activities for a tag, with success flag, current page number and totals.
 */
package level.game.feature_mind.data

import level.game.level_core.domain.ActivityResponse

data class MeditationByTagResponse(
    val success: Boolean = false,
    val pageNo: Int = 1,
    val data: List<ActivityResponse> = emptyList(),
    val total: Int = 0,
    val totalPages: Int = 0
)
