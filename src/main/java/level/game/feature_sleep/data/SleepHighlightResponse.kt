/*
 * Carries a success flag and the list of highlighted sleep activities.
 */
package level.game.feature_sleep.data

import level.game.level_core.domain.ActivityResponse

data class SleepHighlightResponse(
    val success: Boolean = false,
    val data: List<ActivityResponse> = emptyList()
)
