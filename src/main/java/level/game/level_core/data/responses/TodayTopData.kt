/*
 * Serializable holder pairing an id with banner ad items; both fields default when absent.
 */
package level.game.level_core.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class TodayTopData(
    val id: Int = 0,
    val data: List<TodayBannerItemsAd> = emptyList<TodayBannerItemsAd>()
)
