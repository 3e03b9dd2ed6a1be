/*
 * Serializable lyrics payload; every field has a default, so missing keys still deserialize.
 */
package level.game.level_core.domain

import kotlinx.serialization.Serializable

@Serializable
data class Lyrics(
    val language: String? = "",
    val script: String? = "",
    val syncType: String? = "",
    val version: Int? = 1,
    val lines: List<LyricLine>? = emptyList()
)
