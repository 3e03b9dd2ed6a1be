/*
 * Gson model of a rating submit reply, with a message and the integer created, updated and total
 * counts from the JSON.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerRatingSubmitResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("created")
    val created: Int,
    @SerializedName("updated")
    val updated: Int,
    @SerializedName("total")
    val total: Int
)
