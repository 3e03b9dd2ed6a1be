/*
 * Holds a highlight id with its activities; defaults allow construction without arguments.
 */
package level.game.feature_body.data

import level.game.level_core.domain.ActivityResponse

data class WorkoutHighlightResponse(
    val id: Int = 0,
    val data: List<ActivityResponse> = listOf()
)
