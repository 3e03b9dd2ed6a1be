/*
 * Pages previous meditation sessions into one shared state and keeps a sorted view of them.
 * loadMorePreviousSessions reads a snapshot of mutableState and sets the loading flag. It then
 * fetches the next page with a JWT carrying activity_type 2 and writes back the merged, sorted
 * list. sortActivities re-sorts what is already loaded and records the chosen option. Both publish
 * through state, a read-only view of the same flow.
 */
package level.game.feature_mind.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_mind.data.MeditationRepository
import level.game.level_core.components.PaginatedSeeAllState
import level.game.level_core.data.JwtBuilder
import level.game.level_core.domain.PreviousSessionsResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivitiesAlteringUseCase
import level.game.level_core.use_cases.SortingOption

class MeditationSeeAllViewModel(
    private val repository: MeditationRepository,
    private val jwtBuilder: JwtBuilder,
    internal val activityFilterUseCase: ActivitiesAlteringUseCase,
) : ViewModel() {

    /**
     * The isLoadingMore and canLoadMore flags held here are what loadMorePreviousSessions checks
     * to reject overlapping or surplus page requests.
     */
    internal val mutableState: MutableStateFlow<PaginatedSeeAllState> =
        MutableStateFlow(value = PaginatedSeeAllState())
    val state: StateFlow<PaginatedSeeAllState> = mutableState.asStateFlow()

    fun loadMorePreviousSessions() {
        val current: PaginatedSeeAllState = mutableState.value
        // This check runs before the coroutine sets isLoadingMore, using the snapshot read just
        // above.
        if (current.isLoadingMore || !current.canLoadMore) return
        viewModelScope.launch {
            mutableState.update {
                it.copy(isLoadingMore = true)
            }
            // This is derived from the snapshot, so with currentPage 3 the request asks for page
            // 4.
            val nextPage: Int = current.currentPage + 1

            val jwt: String = jwtBuilder.createJwt(
                mapOf("activity_type" to 2)
            )
            val response: Resource<PreviousSessionsResponse?> = repository.getContinuePlayingMeditations(jwt, nextPage)

            when (response.status) {
                Status.SUCCESS -> {
                    // A success without a body only clears the loading flag, so the page counters
                    // stay unchanged and the same page is requested again next time.
                    val data: PreviousSessionsResponse = response.data ?: run {
                        mutableState.update {
                            it.copy(isLoadingMore = false)
                        }
                        return@launch
                    }
                    // Appends the new page to the already loaded activities (taken from the state at launch time)
                    val newAll = current.allActivities + data.activities
                    // The option taken from the snapshot is used, so the merged list keeps the
                    // order the user last picked.
                    val newSorted = if (current.selectedSortingOption.isAscending) {
                        activityFilterUseCase.sortAllActivities(newAll, current.selectedSortingOption)
                    } else {
                        activityFilterUseCase.sortAllActivities(newAll, current.selectedSortingOption)
                    }
                    // canLoadMore follows the server's counts, so page 4 of 5 gives true and page
                    // 5 of 5 gives false.
                    mutableState.update { c ->
                        c.copy(
                            allActivities = newAll,
                            currentPage = data.pageNo,
                            totalPages = data.totalPages,
                            canLoadMore = data.pageNo < data.totalPages,
                            sortedActivities = newSorted,
                            isLoadingMore = false
                        )
                    }
                }

                else -> {
                    // Any non-success status only clears the flag, so the next call retries the
                    // same page.
                    mutableState.update {
                        it.copy(
                            isLoadingMore = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the loaded pages are sorted here, and later pages are sorted with this option when they
     * are merged.
     */
    fun sortActivities(sortingOption: SortingOption) {
        viewModelScope.launch {
            val current: PaginatedSeeAllState = mutableState.value
            val newList = if (sortingOption.isAscending) {
                activityFilterUseCase.sortAllActivities(current.allActivities, sortingOption)
            } else {
                activityFilterUseCase.sortAllActivities(current.allActivities, sortingOption)
            }
            mutableState.update {
                it.copy(
                    sortedActivities = newList,
                    selectedSortingOption = sortingOption,
                )
            }
        }
    }

}
