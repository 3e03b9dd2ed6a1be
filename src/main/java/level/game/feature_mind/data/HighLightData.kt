/*
 * Titled activity list from the highlight endpoint, also nested in filtered results.
 */
package level.game.feature_mind.data

import level.game.level_core.domain.ActivityResponse

data class HighLightData(
    val title:String = "",
    val data: List<ActivityResponse> = listOf()
)
