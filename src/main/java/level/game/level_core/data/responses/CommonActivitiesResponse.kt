/*
 * Serializable response that pairs an integer id with a list of activity entries.
 */
package level.game.level_core.data.responses

import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class CommonActivitiesResponse(
    val id: Int,
    val data : List<ActivityResponse>
)
