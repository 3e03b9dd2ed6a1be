/*
 * Journey progress record in which every field has a default. Gson reads subGoal and
 * progressPercent from the snake_case keys, while kotlinx.serialization uses the property names.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class JourneyData(
    val goal: Int = 0,
    @SerializedName("sub_goal")
    val subGoal: Int = 0,
    val title: String = "",
    val current: Int = 0,
    val total: Int = 0,
    @SerializedName("progress_percent")
    val progressPercent: Double = 0.0
)
