/*
 * Holds one goal with its text, thumbnail, ranking numbers and nested sub-goals, whose fields map
 * to snake_case JSON keys for Gson.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys yield empty strings, zero or an empty list.
 */
@Serializable
data class Goal(
    @SerializedName("goal")
    val goalId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String = "",
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("recommendation")
    val recommendation: Int = 0,
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("sub_goals")
    val subGoals: List<SubGoal> = emptyList()
)
