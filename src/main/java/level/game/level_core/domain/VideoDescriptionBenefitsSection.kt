/*
 * Wraps the benefits items, with an empty list as the default when the key is absent.
 */
package level.game.level_core.domain

import kotlinx.serialization.Serializable

@Serializable
data class VideoDescriptionBenefitsSection(
    val data: List<VideoDescriptionItem>? = emptyList(),
)
