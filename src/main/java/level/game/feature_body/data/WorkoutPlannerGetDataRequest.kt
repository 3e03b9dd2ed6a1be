/*
 * Request body with height as Int, weight and target weight as Double, and goal; Gson writes
 * targetWeight under target_weight.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerGetDataRequest(
    @SerializedName("height")
    val height: Int,
    @SerializedName("weight")
    val weight: Double,
    @SerializedName("target_weight")
    val targetWeight: Double,
    @SerializedName("goal")
    val goal: Int
)
