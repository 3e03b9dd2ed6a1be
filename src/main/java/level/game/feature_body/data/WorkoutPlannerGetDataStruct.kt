/*
 * Holds the same three fields as WorkoutPlannerGetDataResponse, but keyed in camelCase.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers can build it empty or partly filled.
 */
data class WorkoutPlannerGetDataStruct(
    @SerializedName("infoList") val infoList: List<InfoListItem>? = null,
    @SerializedName("minDays") val minDays: Int? = null,
    @SerializedName("canWorkout") val canWorkout: String? = null
)
