/*
 * Carries a coin response parsed by Gson, where total_coins maps to totalCoins.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class CoinsResponse(
    val id: Int,
    val message: String,
    @SerializedName("total_coins")
    val totalCoins: Int,
    val coins: Int
)
