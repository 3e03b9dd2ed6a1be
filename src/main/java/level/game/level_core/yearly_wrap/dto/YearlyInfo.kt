/*
 * Wraps a list of MonthlyInfo entries in one serializable container under the key data.
 */
package level.game.level_core.yearly_wrap.dto

import kotlinx.serialization.Serializable

@Serializable
data class YearlyInfo(
    val data: List<MonthlyInfo>
)
