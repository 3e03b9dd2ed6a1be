/*
 * Wraps a list of ActivityResponse items under data, which defaults to an empty list.
 */
package level.game.level_core.data

import level.game.level_core.domain.ActivityResponse

data class TrendingActivityResponse(
    val data: List<ActivityResponse> = emptyList()
)
