/*
 * Groups target weight, current weight and goal with the weight readings that Gson reads from the
 * JSON key data.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WeightHistory(

    @SerializedName("target_weight")
    val targetWeight: Double,

    @SerializedName("current_weight")
    val currentWeight: Double,

    @SerializedName("goal")
    val goal: Int,

    @SerializedName("data")
    val data: List<WeightDataPoint>
)
