/*
 * A kotlinx-serializable plan entry; the JSON key created_at maps to createdAt.
 */
package level.game.level_core.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent JSON keys decode to empty values.
 */
@Serializable
data class PlanItem(
    val id: String = "",
    val entity: String = "",
    val interval: Int = 0,
    val period: String = "",
    val item: PlanDetails = PlanDetails(),
    val notes: List<String> = emptyList(),
    @SerialName("created_at") val createdAt: Long = 0L
)
