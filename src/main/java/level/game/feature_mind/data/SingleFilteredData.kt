/*
 * A titled activity list with total and per-page item counts, which have no defaults.
 */
package level.game.feature_mind.data

import level.game.level_core.domain.ActivityResponse

data class SingleFilteredData(
    val id: Int = 0,
    val title: String = "",
    val data: List<ActivityResponse> = emptyList(),
    val totalItems:Int,
    val itemsPerPage:Int
)
