/*
 * Holds the id and message JSON fields, which Gson binds through their serialized names.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerPlanCompletionResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String
)
