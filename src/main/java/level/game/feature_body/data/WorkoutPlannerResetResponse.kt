/*
 * Gson model that holds the id and message fields of a reset reply.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerResetResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String
)
