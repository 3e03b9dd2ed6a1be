/*
 * Carries a single favourite flag, which Gson reads from the is_favourite key and which defaults
 * to false.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AffirmationFavoriteResponse(
    @SerializedName(value = "is_favourite")
    val isFavourite: Boolean = false,
)
