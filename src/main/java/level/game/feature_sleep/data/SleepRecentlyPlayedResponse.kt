/*
 * Holds one page of recently played sleep activities with paging totals, defaulting to an empty,
 * unsuccessful result.
 */
package level.game.feature_sleep.data

import level.game.level_core.domain.ActivityResponse

data class SleepRecentlyPlayedResponse(
    val success: Boolean = false,
    val data: List<ActivityResponse> = emptyList(),
    val total: Int = 0,
    val totalPages: Int = 0,
)
