/*
 * Serializable payment record; orderId and notes fall back to null and empty when absent from
 * decoded input.
 */
package level.game.level_core.data

import kotlinx.serialization.Serializable

@Serializable
data class Payment(
    val id: String,
    val amount: Long,
    val status: String,
    val orderId: String? = null,
    val notes: Map<String, String> = emptyMap(),
    val createdAt: Long
)
