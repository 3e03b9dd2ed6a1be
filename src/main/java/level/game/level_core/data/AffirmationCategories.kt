/*
 * Wraps a list of affirmation categories, defaulting to an empty list.
 */
package level.game.level_core.data

import kotlinx.serialization.Serializable

@Serializable
data class AffirmationCategories(
    val data: List<AffirmationCategory> = listOf()
)
