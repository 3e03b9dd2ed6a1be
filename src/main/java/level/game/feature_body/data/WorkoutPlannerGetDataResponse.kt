/*
 * Gson model of the workout planner data reply, mapping snake_case keys such as min_days and
 * info_list onto camelCase properties.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerGetDataResponse(
    @SerializedName("min_days")
    val minDays: Int,

    @SerializedName("info_list")
    val infoList: List<InfoListItem>,

    @SerializedName("can_workout")
    val canWorkout: String
)
