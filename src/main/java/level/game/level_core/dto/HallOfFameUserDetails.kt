/*
 * Holds one Hall of Fame user's current and highest streak, with Gson mapping the snake_case JSON
 * keys to properties.
 */
package level.game.level_core.dto

import com.google.gson.annotations.SerializedName

data class HallOfFameUserDetails(
    @SerializedName("image_url") val imageUrl: String? = "",
    val name: String,
    @SerializedName("user_highest_streak") val userHighestStreak: Int,
    @SerializedName("user_streak") val userStreak: Int,
    val uuid: String,
    val badge: String? = "",
)
