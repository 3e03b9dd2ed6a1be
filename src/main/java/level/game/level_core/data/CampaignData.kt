/*
 * Bundles an ActivityResponse with the journey and page ids it belongs to.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

/**
 * The SerializedName keys steer Gson only; kotlinx.serialization uses its own naming.
 */
@Serializable
data class CampaignData(
    val activity: ActivityResponse,
    @SerializedName("journey_id")
    val journeyId: Int,
    @SerializedName("page_id")
    val pageId: Int
)
