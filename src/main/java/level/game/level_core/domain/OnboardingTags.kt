/*
 * Carries chosen tag ids, goals text and an activity type defaulting to 2; the activity_type name
 * applies only under Gson.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingTags(
    val tags: List<Int>? = emptyList(),
    val goals: String? = "",
    @SerializedName("activity_type") val activityType: Int? = 2
)
