/*
 * Gson model that pairs an id and a message with a list of ActivityResponse objects read from the
 * JSON data key.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

data class WorkoutPlannerRefreshResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: List<ActivityResponse>
)
