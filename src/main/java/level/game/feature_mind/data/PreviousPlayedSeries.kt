/*
 * Describes a previously played series as read from JSON, where SerializedName maps each
 * snake_case or mixed-case key onto a Kotlin field. toSingleActivity copies the fields it shares
 * with ActivityResponse into a new ActivityResponse, so the series can be passed where that type
 * is expected.
 */
package level.game.feature_mind.data

import com.google.gson.annotations.SerializedName

import level.game.level_core.domain.ActivityResponse

/**
 * Progress comes as two counts, totalActivities and userDone, while isTrending and isPaid arrive
 * as Int rather than Boolean and only isNew is nullable.
 */
data class PreviousPlayedSeries(
    @SerializedName("series_activity_type")
    val activityType : Int ,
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
    @SerializedName("isNew")
    val isNew: Boolean? = false,
    val description:String,
    @SerializedName("series_id")
    val seriesId: Int,
    val id: Int = 0,
    val name: String,
    val isPaid: Int
) {
    // All other ActivityResponse fields keep their defaults
    fun toSingleActivity(): ActivityResponse {
        // thumbnailSmUrl carries the thumbnail_new_url value, while thumbnailUrl, isNew, xp,
        // timeInSeconds and the coach fields are not passed on.
        return ActivityResponse(
            id = id,
            name = name,
            description = description,
            thumbnailSmUrl = thumbnailSmUrl,
            thumbnailMdUrl = thumbnailMdUrl,
            thumbnailLgUrl = thumbnailLgUrl,
            seriesId = seriesId,
            activityType = activityType,
            isPaid =  isPaid
        )
    }
}
