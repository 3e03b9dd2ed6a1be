/*
 * Gson maps the coach content response onto this class: the coach, their activities, their series
 * and optional popular picks. The annotations bind the snake_case JSON keys.
 */
package level.game.feature_coaches.data

import com.google.gson.annotations.SerializedName

import level.game.level_core.data.CoachListResponseItem
import level.game.level_core.domain.ActivityResponse

data class CoachActivityResponse(
    val activities: List<ActivityResponse>,
    @SerializedName("series_activities") val series : List<ActivityResponse>,

    @SerializedName("popular_activities")
    val popularActivities : CoachPopularActivity?,
    val coach: CoachListResponseItem
){
}
