/*
 * Groups Hall of Fame users with the streak range and badge they share; Gson reads the user list
 * from the JSON key "data".
 */
package level.game.level_core.dto

import com.google.gson.annotations.SerializedName

data class HallOfFameUsers(
    @SerializedName("data") val users: List<HallOfFameUserDetails>,
    @SerializedName("streak_from") val streakFrom: String,
    @SerializedName("start_count") val startCount :Int,
    @SerializedName("end_count") val endCount :Int,
    val badge : String,
    @SerializedName("badge_image") val badgeImage : String? = ""
)
