/*
 * Describes one referred user as read by Gson; the image URL alone is nullable, and missing keys
 * keep these defaults, with daysEarned falling back to 15.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class ReferralUser(
    val name: String = "",
    @SerializedName("image_url")
    val imgUrl : String? = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("is_claimed")
    val isClaimed : Int = 0,
    @SerializedName("installed_at")
    val installedAt : String = "",
    @SerializedName("installed_text")
    val installedText: String = "",
    @SerializedName("days_earned")
    val daysEarned : Int = 15
)
