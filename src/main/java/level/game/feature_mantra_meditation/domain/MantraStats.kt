/*
 * Holds mantra stats as three integers, time in seconds among them, each defaulting to zero.
 */
package level.game.feature_mantra_meditation.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MantraStats(
    val userDone: Int = 0,
    @SerializedName("total_activities") val totalActivities: Int = 0,
    @SerializedName("time_in_seconds") val timeInSeconds: Int = 0
)
