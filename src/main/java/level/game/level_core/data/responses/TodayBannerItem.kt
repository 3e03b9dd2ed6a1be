/*
 * Holds one banner entry with an id, name, position and optional activity or in-app purchase
 * lists, readable by either Gson or kotlinx.serialization.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.data.IapBannerData
import level.game.level_core.domain.ActivityResponse

/**
 * Under kotlinx.serialization, a missing data or iapData field becomes an empty list, but an
 * explicit null is kept, so readers must handle null.
 */
@Serializable
data class TodayBannerItem(
    val id: Int,
    val name: String,
    val data: List<ActivityResponse>? = listOf(),
    @SerializedName("iap_data")
    val iapData: List<IapBannerData>? = listOf(),
    val position: Int
)
