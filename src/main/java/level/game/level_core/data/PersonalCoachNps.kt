/*
 * Gson-mapped user id and NPS score, written under snake_case keys.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class PersonalCoachNps(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("nps_score")
    val npsScore: Int
    )
