/*
 * Pairs a completion id with its CompletionData payload from JSON.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerCompletionResponse (
    @SerializedName("id") val id: Int,
    @SerializedName("data") val data: CompletionData
)
