package level.game.feature_gift_subscription.data

import com.google.gson.annotations.SerializedName

/**
 * Answer of GiftApiService.getGiftsHistory: the gift orders the user bought.
 */
data class GiftHistoryResponse(
    @SerializedName("purchasedGifts")
    val purchasedGifts: List<GiftHistoryItem> = emptyList()
)
