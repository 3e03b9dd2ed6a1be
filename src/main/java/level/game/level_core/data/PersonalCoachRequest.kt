/*
 * Gson body carrying a user's question; only userId is renamed, to user_id.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class PersonalCoachRequest(
    @SerializedName("user_id")
    val userId: String,
    val question: String,
)
