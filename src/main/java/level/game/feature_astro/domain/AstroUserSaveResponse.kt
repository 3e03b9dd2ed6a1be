/*
 * Holds a save reply: a numeric id and fact strings, defaulting to zero and empty.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

@Serializable
data class AstroUserSaveResponse(
    val id: Int = 0,
    val facts: List<String> = emptyList(),
)
