/*
 * Sleep session list whose JSON key data fills activities, with nested previous-session pages as
 * recommendations.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class PreviousSessionsSleep(
    val title: String = "",
    @SerializedName("data")
    val activities: List<ActivityResponse> = emptyList(),
    val id: Int = 0,
    val recommendations: List<PreviousSessionsResponse> = emptyList()
)
