/*
 * Gson model that wraps an id and a list of WorkoutPlannerRatingData items read from the JSON data
 * key.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerRatingResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("data")
    val data: List<WorkoutPlannerRatingData>
)
