/*
 * Holds one journey stat record read from JSON, where every field falls back to zero or an empty
 * string if its key is missing.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class JourneyStatResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("journey_id") val journeyId: Int = 0,
    @SerializedName("sub_goal") val subGoal: Int = 0,
    @SerializedName("sub_title") val subTitle: String = "",
    @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
    @SerializedName("quote") val quote: String = "",
    @SerializedName("time_spent") val timeSpent: Int = 0,
    @SerializedName("completed_in") val completedIn: Int = 0,
    @SerializedName("icon_url") val iconUrl: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String = ""
)
