/*
 * Holds one affirmation category with an integer preference flag, an image URL, a name and an id,
 * and gives a default to any missing field.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AffirmationCategory(
    @SerializedName("is_preferred")
    val isPreferred: Int = 0,
    @SerializedName("image_url")
    val categoryImgUrl: String = "",
    val name: String = "",
    val id: Int = 0
)
