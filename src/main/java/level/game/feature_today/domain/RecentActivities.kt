/*
 * Groups activity entries under a title, both defaulting to empty.
 */
package level.game.feature_today.domain

import level.game.level_core.domain.ActivityResponse

data class RecentActivities(
    val title: String = "",
    val data: List<ActivityResponse> = listOf()
)
