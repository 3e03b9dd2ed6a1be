/*
 * Pairs one trait name with its description text; both are required non-null strings.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

@Serializable
data class TraitData(
    val trait: String,
    val description: String,
)
