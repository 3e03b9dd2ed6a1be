/*
 * Keeps a paginated list of recently played sleep activities in a StateFlow, appending later pages
 * fetched from SleepRepo and keeping a sorted or filtered copy for display. allActivities holds
 * the pages in fetch order, while sortedActivities is rebuilt from it by the selected
 * SortingOption after each page load and each sort change. loadMoreRecentlyPlayed builds on the
 * currentPage and canLoadMore already in the state, so it requests nothing until they allow
 * another page.
 */
package level.game.feature_sleep.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_sleep.domain.SleepRepo
import level.game.level_core.components.PaginatedSeeAllState
import level.game.level_core.data.JwtBuilder
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivitiesAlteringUseCase
import level.game.level_core.use_cases.SortingOption

class SleepSeeAllViewModel(
    private val sleepRepo: SleepRepo,
    private val jwtBuilder: JwtBuilder,
    private val activityFilterUseCase: ActivitiesAlteringUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(PaginatedSeeAllState())
    val state: StateFlow<PaginatedSeeAllState> = _state.asStateFlow()

    // The paginated see-all's initial list is written by utils/initSleepSeeAll (MeditationSeeAllViewModel's name).
    internal val mutableState get() = _state

    fun loadMoreRecentlyPlayed() {
        val currentState = _state.value

        // Returns early while a page is loading or when no further pages remain.
        if (currentState.isLoadingMore || !currentState.canLoadMore) return

        viewModelScope.launch {
            _state.update { it.copy(isLoadingMore = true) }

            // Based on the page number read before the launch, so with currentPage 2 this requests
            // page 3.
            val nextPage = currentState.currentPage + 1
            val jwtToken = jwtBuilder.createJwt(emptyMap())

            val result = sleepRepo.getRecentlyPlayedSleepV2(jwtToken, nextPage)
            when (result.status) {
                Status.SUCCESS -> {
                    val response = result.data
                    if (response != null) {
                        // State is read again after the network call, so a sorting option chosen
                        // while the request was pending is the one applied to the extended list.
                        val latestState = _state.value
                        val newActivities = latestState.allActivities + response.data
                        // Re-apply the current sorting option to the extended list
                        val sortedActivities = when {
                            latestState.selectedSortingOption.isFilter -> {
                                activityFilterUseCase.filterActivities(
                                    0,
                                    newActivities,
                                    latestState.selectedSortingOption
                                )
                            }

                            else -> activityFilterUseCase.sortAllActivities(
                                newActivities,
                                latestState.selectedSortingOption
                            )
                        }

                        _state.update { state ->
                            state.copy(
                                isLoadingMore = false,
                                allActivities = newActivities,
                                sortedActivities = sortedActivities,
                                currentPage = nextPage,
                                totalPages = response.totalPages,
                                canLoadMore = nextPage  < response.totalPages
                            )
                        }
                    } else {
                        // A success with no body clears the loading flag but leaves currentPage as
                        // it was, so the next call asks for the same page again.
                        _state.update { it.copy(isLoadingMore = false) }
                    }
                }

                else -> {
                    // Failures also clear isLoadingMore; without this the guard above would block
                    // every later load.
                    _state.update { it.copy(isLoadingMore = false) }
                }
            }
        }
    }

    /**
     * Sorts or filters the full fetched list rather than the current sortedActivities, so
     * switching options does not stack one filter on another; allActivities is left unchanged.
     */
    fun sortActivities(sortingOption: SortingOption) {
        viewModelScope.launch {
            val currentState = _state.value

            val sortedActivities = when {
                sortingOption.isFilter -> {
                    activityFilterUseCase.filterActivities(
                        0,
                        currentState.allActivities,
                        sortingOption
                    )
                }

                else -> {
                    activityFilterUseCase.sortAllActivities(
                        currentState.allActivities,
                        sortingOption
                    )
                }
            }

            _state.update { state ->
                state.copy(
                    selectedSortingOption = sortingOption,
                    sortedActivities = sortedActivities
                )
            }
        }
    }
}
