/*
 * Groups activities under a category name with an optional, nullable title.
 */
package level.game.feature_sleep.data

import level.game.level_core.domain.ActivityResponse

data class SleepCategory(
    val category: String = "",
    val data: List<ActivityResponse> = emptyList(),
    val title: String? = ""
)
