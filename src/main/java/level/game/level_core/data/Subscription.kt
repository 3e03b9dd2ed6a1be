/*
 * Serializable subscription record; omitted customerId and notes fall back to null and an empty
 * map.
 */
package level.game.level_core.data

import kotlinx.serialization.Serializable

@Serializable
data class Subscription(
    val id: String,
    val planId: String,
    val totalCount: Int,
    val customerId: String? = null,
    val notes: Map<String, String> = emptyMap()
)
