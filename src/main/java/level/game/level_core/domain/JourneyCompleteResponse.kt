/*
 * Holds a journey-completion reply for Gson. Each property is bound by @SerializedName to a JSON
 * key, so snake_case keys such as journey_name, series_id, stage_url and stage_text map onto
 * camelCase properties.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class JourneyCompleteResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("message") val message: String,
    @SerializedName("journey") val journey: Int,
    @SerializedName("journey_name") val journeyName: String,
    @SerializedName("stage") val stage: Int,
    @SerializedName("series_id") val seriesId: Int,
    @SerializedName("stage_url") val stageUrl: String,
    @SerializedName("stage_text") val stageText: String,
    @SerializedName("coins") val coins: Int
)
