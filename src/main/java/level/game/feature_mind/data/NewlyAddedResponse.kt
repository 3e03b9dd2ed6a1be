/*
 * Groups newly added activities under a title with highlight data; title and list default to
 * empty.
 */
package level.game.feature_mind.data

import level.game.level_core.domain.ActivityResponse

data class NewlyAddedResponse(
    val title: String= "",
    val data: List<ActivityResponse> = emptyList(),
    val highlight: HighLightData
)
