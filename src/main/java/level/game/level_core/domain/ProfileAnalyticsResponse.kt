package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

/**
 * Profile analytics data model
 */
data class ProfileAnalyticsResponse(
    @SerializedName("activity_history")
    val activityHistory: ActivityHistory? = ActivityHistory(),
    @SerializedName("user_data")
    val userData: User? = User(),
    @SerializedName("total_activities")
    val totalActivities: Int? = 0
)
