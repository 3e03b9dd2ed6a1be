/*
 * Describes an order; notes default to an empty map, so kotlinx input lacking them still decodes.
 */
package level.game.level_core.data

import kotlinx.serialization.Serializable

@Serializable
data class Order(
    val id: String,
    val amount: Long,
    val currency: String,
    val receipt: String,
    val notes: Map<String, String> = emptyMap(),
)
