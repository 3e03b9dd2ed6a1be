/*
 * Holds one flat record of yearly-wrap values, mixing activity totals, streaks, coach and
 * technique details, and display styling, for Gson or kotlinx.serialization to fill from
 * snake_case JSON.
 */
package level.game.level_core.yearly_wrap.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val activities: List<ActivityInfo>,
    @SerializedName("activity_done") val activityDone: Int,
    @SerializedName("video_link") val videoUrl: String,
    @SerializedName("activity_id") val activityId: Int,
    @SerializedName("coach_name") val coachName: String?,
    @SerializedName("coach_thumbnail") val coachThumbnail: String,
    @SerializedName("content_technique") val contentTechnique: String,
    val count: Int,
    val date: String,
    val frequency: Int,
    @SerializedName("highest_streak") val highestStreak: Int,
    @SerializedName("longest_streak") val longestStreak: Int,
    @SerializedName("top_coach") val topCoach: String,
    @SerializedName("top_coach_url") val topCoachUrl: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("img_url") val techniqueImageUrl: String,
    @SerializedName("meditation_done") val meditationDone: Int,
    @SerializedName("activity_type") val activityType: Int,
    val minutes: Int,
    val month: String,
    val name: String,
    val percentile: Int,
    val text: String,
    @SerializedName("thumbnail_new_url") val thumbnail: String,
    @SerializedName("time_in_seconds") val time: Int,
    @SerializedName("gradient_colors") val gradientColors: List<String>,
    @SerializedName("text_color") val textColor: String,
    @SerializedName("text_bg") val textBg: String
)
