/*
 * Gson model for a profile response; since every parameter has a default, Kotlin also generates a
 * no-argument constructor, leaving absent keys at these defaults.
 */
package level.game.feature_hall_of_fame.data

import com.google.gson.annotations.SerializedName

import level.game.level_core.domain.User

data class UserProfileData(
    @SerializedName("activity_history")
    val activityHistory: ActivityHistory = ActivityHistory(),

    @SerializedName("user_data")
    val userData: User = User(),

    @SerializedName("total_activities")
    val totalActivities: Int = 0
)
