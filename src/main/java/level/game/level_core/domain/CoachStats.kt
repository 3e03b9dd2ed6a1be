/*
 * Coach profile parsed by Gson; @SerializedName maps server keys onto differently named
 * properties.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson uses the no-argument constructor and keeps defaults for
 * missing keys.
 */
data class CoachStats(
    val id: Int? = 0,
    val name: String? = "",
    val description: String? = "",
    @SerializedName("thumbnail_details")
    val coachImage: String? = "",
    @SerializedName("thumbnail_new_url")
    val yellowImage: String? = "",
    val followers:Int?= 0, val likes:Int?= 0,
    @SerializedName("monthtly_plays")
    val monthlyListeners:Int?= 0,
    @SerializedName("followed_coach")
    val isFollowed:Int?= 0,
    @SerializedName("liked_coach")
    val likedCoach:Int?= 0,
    @SerializedName("activity_type")
    val activityType:Int?= 0,
)
