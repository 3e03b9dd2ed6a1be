/*
 * Holds a video's text sections and image URL lists as read from JSON; @SerializedName maps the
 * snake_case keys for Gson only.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * `when` needs backticks because it is a Kotlin keyword, and nullable types let explicit JSON
 * nulls through.
 */
@Serializable
data class VideoDescription(
    val summary: String? = "",
    val how: VideoDescriptionSection? = null,
    val `when`: VideoDescriptionSection? = null,
    val benefits: VideoDescriptionBenefitsSection? = null,
    @SerializedName("summary_image")
    val summaryImage: List<String>? = emptyList(),
    @SerializedName("preparation_image")
    val preparationImage: List<String>? = emptyList(),
    @SerializedName("benefits_image")
    val benefitsImage: List<String>? = emptyList(),
)
