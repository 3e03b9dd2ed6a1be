/*
 * Wraps the offer items found under the JSON key result.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class XpShopOfferList(
    @SerializedName("result") val result: List<XPShopOfferItem>
)
