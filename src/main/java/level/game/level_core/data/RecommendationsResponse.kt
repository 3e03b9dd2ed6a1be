/*
 * Describes a titled list of recommended activities, optionally followed by a post-activity
 * journal.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

data class RecommendationsResponse(
    val title: String = "",
    val recommendations: List<ActivityResponse> = emptyList(),

    @SerializedName("post_activity")
    val postActivity: PostActivityJournal? = null
)
