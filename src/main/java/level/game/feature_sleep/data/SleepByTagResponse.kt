/*
 * Holds one page of tagged activities with the total count and page count.
 */
package level.game.feature_sleep.data

import level.game.level_core.domain.ActivityResponse

data class SleepByTagResponse(
    val success: Boolean = false,
    val data: List<ActivityResponse> = emptyList(),
    val total: Int = 0,
    val totalPages: Int = 0
)
