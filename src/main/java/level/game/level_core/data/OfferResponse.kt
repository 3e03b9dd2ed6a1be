/*
 * Wraps an id and a nullable XpShopOfferList read from the JSON key "data".
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class OfferResponse(
	@SerializedName("id") val id: Int,
	@SerializedName("data") val data: XpShopOfferList?
)
