/*
 * Holds the post-activity payload (affirmations, image, follow-up and recommended activities,
 * reviews, stats, completion count), with every field defaulted.
 */
package level.game.feature_post_activity.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class PostActivityResponse(
    val affirmations: Affirmations = Affirmations(),
    @SerializedName("background_image")
    val backgroundImage: String? = "",
    val id: Int = 0,
    @SerializedName("next_activity")
    val activities: List<ActivityResponse> = emptyList(),
    val reviews: List<PostActivityReview> = emptyList(),
    @SerializedName("recommendations")
    val recommendations: List<ActivityResponse> = emptyList(),
    val stats: Statistics = Statistics(),
    @SerializedName("completed_activities")
    val completedActivities: Int = 0,
)
