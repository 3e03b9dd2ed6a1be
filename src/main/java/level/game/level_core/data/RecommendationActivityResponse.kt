/*
 * Pairs a recommended activity's name and type code with its activity list, which is null when the
 * JSON has no data key.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

data class RecommendationActivityResponse(
    @SerializedName("activity_name") val activityName: String,
    @SerializedName("activity_type") val activityType: Int,
    val data: List<ActivityResponse>?
)
