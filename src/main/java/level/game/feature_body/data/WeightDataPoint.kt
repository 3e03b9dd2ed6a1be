/*
 * One weight reading paired with its created_at timestamp, kept as a raw string.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WeightDataPoint(
    @SerializedName("weight")
    val weight: Double,
    @SerializedName("created_at")
    val createdAt: String
)
