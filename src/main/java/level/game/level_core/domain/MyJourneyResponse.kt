/*
 * Pairs a response id with the list of MyJourneyData entries read from the JSON "data" key.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MyJourneyResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("data") val data: List<MyJourneyData>
)
