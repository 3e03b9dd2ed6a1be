/*
 * Pairs a month label with a count; both keys match the property names.
 */
package level.game.level_core.yearly_wrap.dto

import kotlinx.serialization.Serializable

@Serializable
data class MonthlyInfo(
    val month:String,
    val count: Int,
)
