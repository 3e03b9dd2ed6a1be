/*
 * Maps a churned user's id, streak and flag.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ChurnedUserData(
    val id: Int,
    @SerializedName("user_streak") val streak: Int? = 0,
    val flag: Int,
)
