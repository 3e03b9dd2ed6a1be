/*
 * Serializable download settings: an on/off flag, a message and a limit.
 */
package level.game.level_core.domain

import kotlinx.serialization.Serializable

@Serializable
data class DownloadFeature(
    val status: Boolean = false,
    val message: String = "",
    val limit: Int = 0,
)
