/*
 * Holds one weekly insights payload, mapping each snake_case JSON key to a Kotlin property through
 * Gson's SerializedName.
 */
package level.game.feature_performance.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON keep these defaults.
 */
data class InsightData(
    @SerializedName("time_spent") val timeSpent: String = "",
    @SerializedName("xp_this_week") val xpThisWeek: Int = 0,
    @SerializedName("xp_last_week") val xpLastWeek: Int = 0,
    @SerializedName("avg_activities_per_user") val avgActivitiesPerUser: Float = 0f,
    @SerializedName("mostly_done_activity_type") val mostlyDoneActivityType: String = "",
    @SerializedName("mostly_done_count") val mostlyDoneCount: Int = 0,
    @SerializedName("percent_change") val percentChange: Float = 0f,
    @SerializedName("weekly_done") val weeklyDone: List<Int> = emptyList()
)
