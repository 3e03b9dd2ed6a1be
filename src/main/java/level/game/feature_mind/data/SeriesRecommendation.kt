/*
 * One recommended series with its coach and technique number; @SerializedName lets Gson fill these
 * camelCase fields from snake_case JSON keys.
 */
package level.game.feature_mind.data

import com.google.gson.annotations.SerializedName

data class SeriesRecommendation(
    val id: Int,
    @SerializedName("series_id") val seriesId: Int,
    @SerializedName("coach_name") val coachName: String,
    @SerializedName("coach_thumbnail") val coachThumbnail: String,
    @SerializedName("content_technique") val contentTechnique: Int
)
