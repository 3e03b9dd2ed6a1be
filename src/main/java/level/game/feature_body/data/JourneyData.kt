/*
 * Gson-parsed journey summary whose three fields, a Double, a String and an Int, are all
 * non-nullable Kotlin types.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class JourneyData(
    @SerializedName("weight_lost") val weightLost: Double,
    @SerializedName("weight_change_type") val weightChangeType: String,
    @SerializedName("workout_stats") val workoutStats: Int
)
