/*
 * Holds one journey record read from JSON, with Gson's SerializedName mapping snake_case keys such
 * as journey and sub_goal onto properties, plus its list of Day entries.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson leaves
 * absent keys at these defaults.
 */
@Serializable
data class JourneyResponse(
    @SerializedName("journey")
    val journeyId: Int = 0,
    @SerializedName("journey_name")
    val journeyName: String = "",
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String = "",
    @SerializedName("bg_image")
    val bgImage: String = "",
    @SerializedName("bg_music")
    val bgMusic: String = "",
    @SerializedName("is_new_journey")
    val isNewJourney: Boolean = false,
    @SerializedName("sub_goal")
    val subGoal: Int = 0,
    @SerializedName("sub_goal_title")
    val subGoalTitle: String = "",
    @SerializedName("sub_goal_desc")
    val subGoalDesc: String = "",
    @SerializedName("completed")
    val completed: Boolean = false,
    @SerializedName("days")
    val days: List<Day> = emptyList()
)
