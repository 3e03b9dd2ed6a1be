/*
 * Holds one sub-goal's data for JSON mapping; Gson reads the snake_case keys through
 * SerializedName, while kotlinx serialization uses the property names, and completed uses its own
 * name in both.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys give empty strings, zero or false.
 */
@Serializable
data class SubGoal(
    @SerializedName("sub_goal")
    val subGoalId: String = "",
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("sub_description")
    val subDescription: String = "",
    @SerializedName("sub_thumbnail")
    val subThumbnail: String = "",
    @SerializedName("tag")
    val tag: String = "",
    @SerializedName("recommendation")
    val recommendation: Int = 0,
    @SerializedName("in_progress")
    val inProgress: Int? = 0,
    val completed: Boolean? = false,
)
