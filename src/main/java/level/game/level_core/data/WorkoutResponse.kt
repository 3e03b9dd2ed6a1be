/*
 * Pairs a workout's ActivityResponse with its list of WorkoutPlayListData, read from the JSON keys
 * workout and inside_data.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

/**
 * Both fields are nullable, so either key may be absent or null; only workout can be reassigned
 * after parsing.
 */
@Serializable
data class WorkoutResponse(
    @SerializedName("inside_data")
    val insideData: List<WorkoutPlayListData>?,
    @SerializedName("workout")
    var workout: ActivityResponse?,
)
