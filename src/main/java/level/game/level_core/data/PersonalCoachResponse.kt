/*
 * Coach reply with a message and a list of recommended activities, which may be null.
 */
package level.game.level_core.data

import level.game.level_core.domain.ActivityResponse

data class PersonalCoachResponse(
    val message: String,
    val recommendations: List<ActivityResponse>?
)
