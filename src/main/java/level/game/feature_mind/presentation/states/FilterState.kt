/*
 * Holds, as one immutable value, the state for filtering activities and coaches: loading flags,
 * the user name, selected and available filters, sorting options, filtered results and coach
 * statistics. Every property has a default, so FilterState() starts with nothing loading, empty
 * lists and null results, with SortingOption.FREE as the selected sort and a default
 * HighLightData.
 */
package level.game.feature_mind.presentation.states

import level.game.level_core.data.CoachListItem
import level.game.level_core.data.FilterResponse
import level.game.level_core.data.FilterData
import level.game.feature_mind.data.FilteredMeditationResponse
import level.game.feature_mind.data.HighLightData
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.CoachStats
import level.game.level_core.use_cases.SortingOption

/**
 * copy() is shallow, so a copied state shares the same selectedFilterOption map instance with the
 * state it came from.
 */
data class FilterState(
    val isLoading : Boolean = false,
    val coachLoading : Boolean = false,
    val userName: String = "",
    val selectedFilterOption: MutableMap<String, FilterData> = mutableMapOf(),
    val newlyAddedOriginal: List<ActivityResponse> = emptyList(),
    val newLyAddedFiltered: List<ActivityResponse> = emptyList(),
    val filteredActivities: FilteredMeditationResponse? = null,
    val filteredCoaches : List<CoachListItem> = emptyList(),
    val seriesData: List<ActivityResponse> = emptyList(),
    val individualData: List<ActivityResponse> = emptyList(),
    val availableFilters: List<FilterData> = emptyList(),
    val filterOptions: List<FilterResponse> = emptyList(),
    val freeSelected: Boolean = false,
    val selectedSortingOption: SortingOption = SortingOption.FREE,
    val availableSortingOption: List<SortingOption> = emptyList(),
    val mostPerformedCoachActivity : ActivityResponse? = null,
    val coachStats: CoachStats? = null,
    val highLightData: HighLightData = HighLightData()
)
