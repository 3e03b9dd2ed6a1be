/*
 * Holds a description made of a summary, "when", "how" and benefit text lists, and image lists,
 * with every field nullable and defaulting to empty.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class NewDescription(
    val summary: String? = "",
    @SerializedName("when")
    val whenList: List<String>? = emptyList(),
    @SerializedName("how")
    val howList: List<String>? = emptyList(),
    val benefits: List<String>? = emptyList(),
    @SerializedName("summary_image")
    val summaryImage: List<String>? = emptyList(),
    @SerializedName("preparation_image")
    val preparationImage: List<String>? = emptyList(),
    @SerializedName("benefits_image")
    val benefitsImage: List<String>? = emptyList()
)
