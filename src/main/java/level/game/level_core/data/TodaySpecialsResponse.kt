/*
 * Groups a titled list of activities with an asset and a campaign name; each field defaults to
 * empty or false when its key is absent.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

data class TodaySpecialsResponse(
    val title: String = "",
    val data: List<ActivityResponse> = emptyList(),
    val asset: String = "",
    @SerializedName("campaign_name") val campaignName: String = "",
    @SerializedName("is_image") val isImage: Boolean = false,
)
