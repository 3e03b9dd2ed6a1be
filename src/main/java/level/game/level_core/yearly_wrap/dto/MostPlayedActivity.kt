/*
 * Holds one most-played activity parsed by Gson; SerializedName maps the snake_case JSON keys onto
 * these properties.
 */
package level.game.level_core.yearly_wrap.dto

import com.google.gson.annotations.SerializedName

/**
 * The unannotated name and frequency need JSON keys with exactly those names.
 */
data class MostPlayedActivity(
    @SerializedName("activity_id")
    val id: Int,
    val name: String,
    @SerializedName("coach_name")
    val coachName: String,
    @SerializedName("thumbnail_new_url")
    val thumbnailUrl: String,
    @SerializedName("coach_thumbnail")
    val coachThumbnail: String,
    val frequency : Int,
    @SerializedName("activity_type")
    val activityType: String,
    @SerializedName("time_in_seconds")
    val timeInSeconds: Int
)
