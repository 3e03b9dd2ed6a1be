/*
 * Holds the screen state for a paged, sortable activity list, with the loaded and sorted
 * activities, the sort options, page counters and loading flags for first and later pages.
 */
package level.game.level_core.components

import level.game.level_core.domain.ActivityResponse
import level.game.level_core.use_cases.SortingOption

data class PaginatedSeeAllState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val allActivities: List<ActivityResponse> = emptyList(),
    val sortedActivities: List<ActivityResponse> = emptyList(),
    val selectedSortingOption: SortingOption = SortingOption.NEWEST,
    val availableSortingOption: List<SortingOption> = emptyList(),
    val currentPage: Int = 1,
    val totalPages: Int = 0,
    val canLoadMore: Boolean = false,
    val title: String = ""
)
