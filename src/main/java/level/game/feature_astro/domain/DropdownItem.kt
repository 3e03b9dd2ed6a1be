package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

// Dropdown item
@Serializable
data class DropdownItem(
    val title: String,
    val description: List<String>,
    @SerializedName("bullet_points") val bulletPoints: Boolean
)
