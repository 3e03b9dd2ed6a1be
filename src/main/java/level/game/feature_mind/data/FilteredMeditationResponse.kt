/*
 * Gson model of a filtered meditation page: activities, paging counters, series and single totals
 * read from snake_case keys, recommendations and a highlight block.
 */
package level.game.feature_mind.data

import com.google.gson.annotations.SerializedName

import level.game.level_core.domain.ActivityResponse

data class FilteredMeditationResponse(
    val title:String = "",
    val data: List<ActivityResponse> = listOf(),
    val currentPage: Int = 0,
    val totalItems: Int = 0,
    @SerializedName("series_total")
    val seriesTotal: Int,
    @SerializedName("single_total")
    val singleTotal: Int,
    val recommendation:List<SingleFilteredData> = listOf(),
    val highlight: HighLightData = HighLightData()
)
