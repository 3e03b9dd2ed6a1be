/*
 * Serializable collection of plan items with a count; each field falls back to its default when
 * absent.
 */
package level.game.level_core.data

import kotlinx.serialization.Serializable

@Serializable
data class PlanCollection(
    val entity: String = "",
    val count: Int = 0,
    val items: List<PlanItem> = listOf(),
)
