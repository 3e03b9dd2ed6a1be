/*
 * Models a titled content section that may nest dropdown items and subsections; every field except
 * title defaults to empty.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Section(
    val title: String,
    @SerializedName("image_url") val imageUrl: String = "",
    val description: String = "",
    val subtitle: String = "",
    val dropdown: List<DropdownItem> = emptyList(),
    val subsection: List<Subsection> = emptyList()
)
