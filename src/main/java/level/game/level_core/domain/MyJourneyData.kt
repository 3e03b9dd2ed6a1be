/*
 * Holds one journey entry parsed from JSON, with each property bound to its JSON key for Gson.
 * MyJourneyResponse carries a list of these entries.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only subGoalTitle and thumbnailUrl are declared nullable; every other property is typed
 * non-null.
 */
@Serializable
data class MyJourneyData(
    @SerializedName("journey_id") val journeyId: Int,
    @SerializedName("sub_goal") val subGoal: Int,
    @SerializedName("sub_goal_title") val subGoalTitle: String?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("userDone") val userDone: Int,
    @SerializedName("inprogress") val inProgress: Int,
    @SerializedName("lastDone") val lastDone: String,
    @SerializedName("completed") val completed: Boolean,
    @SerializedName("total_activities")  val totalActivities: Int
)
