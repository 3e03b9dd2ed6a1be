/*
 * Groups a list of TraitData entries under one title, so it can be decoded through kotlinx
 * serialization.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

@Serializable
data class Subsection(
    val title: String,
    val data: List<TraitData>,
)
