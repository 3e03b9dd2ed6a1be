/*
 * Serializable header grouping VideoDescriptionItem entries; both fields nullable, defaulting
 * empty.
 */
package level.game.level_core.domain

import kotlinx.serialization.Serializable

@Serializable
data class VideoDescriptionSection(
    val header:String? = "",
    val data: List<VideoDescriptionItem>? = emptyList()
)
