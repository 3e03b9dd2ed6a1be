/*
 * Serializable response pairing an integer id with a list of IapBannerData entries.
 */
package level.game.level_core.data

import kotlinx.serialization.Serializable

@Serializable
data class IapBannerDataResponse(
    val id: Int,
    val data: List<IapBannerData>
)
