/*
 * Serializable title with a list of info strings; both nullable, defaulting empty.
 */
package level.game.level_core.domain

import kotlinx.serialization.Serializable

@Serializable
data class VideoDescriptionItem(
    val title:String? = "",
    val infoList: List<String>? = emptyList()
)
