/*
 * Holds weekly activity statistics whose properties Gson maps from snake_case JSON keys through
 * @SerializedName; the class is also marked for kotlinx.serialization.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so the class can be built with no arguments, and any field left
 * unset stays an empty string, zero or an empty list.
 */
@Serializable
data class InsightData(
    @SerializedName("time_spent")
    val timeSpent: String = "",

    @SerializedName("xp_this_week")
    val xpThisWeek: Int = 0,

    @SerializedName("xp_last_week")
    val xpLastWeek: Int = 0,

    @SerializedName("avg_activities_per_user")
    val avgActivitiesPerUser: Float = 0f,

    @SerializedName("mostly_done_activity_type")
    val mostlyDoneActivityType: String = "",

    @SerializedName("mostly_done_count")
    val mostlyDoneCount: Int = 0,

    @SerializedName("percent_change")
    val percentChange: Float = 0f,

    @SerializedName("weekly_done")
    val weeklyDone: List<Int> = emptyList()
)
