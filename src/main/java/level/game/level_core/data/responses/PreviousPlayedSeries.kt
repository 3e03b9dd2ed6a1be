/*
 * Gson-mapped record of a played series, mapping JSON keys onto Kotlin property names.
 * toSingleActivity turns it into an ActivityResponse, copying its id, name, description,
 * thumbnails, activity type and series id.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

data class PreviousPlayedSeries(
    @SerializedName("series_activity_type")
    val activityType: Int,
    @SerializedName("series_experience")
    val seriesExperience: Int,
    @SerializedName("is_trending")
    val isTrending: Int,
    @SerializedName("coach_name")
    val coachName: String,
    @SerializedName("coach_thumbnail")
    val coachThumbnail: String,
    @SerializedName("totalActivities")
    val totalActivities: Int,
    @SerializedName("userDone")
    val userDone: Int,
    @SerializedName("xp")
    val xp: Int,
    @SerializedName("time_in_seconds")
    val timeInSeconds: Int,
    @SerializedName("thumbnail_md_url")
    val thumbnailMdUrl: String,
    @SerializedName("thumbnail_lg_url")
    val thumbnailLgUrl: String,
    @SerializedName("thumbnail_new_url")
    val thumbnailSmUrl: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    val description: String,
    @SerializedName("series_id")
    val seriesId: Int,
    val id: Int = 0,
    val name: String,
) {
    // All other ActivityResponse fields keep their defaults.
    fun toSingleActivity(): ActivityResponse {
        // The small thumbnail passed on comes from the thumbnail_new_url key, not thumbnail_url.
        return ActivityResponse(
            id = id,
            name = name,
            description = description,
            thumbnailSmUrl = thumbnailSmUrl,
            thumbnailMdUrl = thumbnailMdUrl,
            thumbnailLgUrl = thumbnailLgUrl,
            activityType = activityType,
            seriesId = seriesId,
        )
    }
}
