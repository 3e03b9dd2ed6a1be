/*
 * Pairs one trait name with its description; both are required strings.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

@Serializable
data class KeyTrait(
    val trait: String,
    val description: String
)
