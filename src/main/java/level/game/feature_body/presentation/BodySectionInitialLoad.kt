/*
 * Runs the body section's first load against the view model's state flow and its section-loading
 * map. The all-workouts fetch is awaited first, so the vertical cards are filled before any other
 * section starts. Every later section runs in its own coroutine in the caller's scope. Those
 * coroutines proceed concurrently, and each one writes only its own fields through update. Since
 * launch returns at once, the function returns after the first fetch, not when every section has
 * finished.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.domain.PageSections
import level.game.level_core.networking.Status

internal suspend fun CoroutineScope.initialLoad(viewModel: BodySectionViewModel) {
    val pf = viewModel.preferencesManager
    val st = viewModel._mainScreenFlow
    val sectionLoading = viewModel.sectionLoadingStates

    // The loading flag is set before the fetch, and a stored weight of zero or less becomes null,
    // so no weight is preselected.
    sectionLoading[PageSections.ListOfVerticalCards] = true
    st.update { it.copy(selectedWeight = pf.userWeight.takeIf { w -> w > 0 }, isInitialLoadStarted = true) }

    val workouts = viewModel.getAllWorkoutsUseCase.getWorkoutsListFilteredByExperience("5")
    // When the fetch returns null, the flag stays true and allWorkouts keeps its previous value.
    workouts?.let {
        sectionLoading[PageSections.ListOfVerticalCards] = false
        st.update { current -> current.copy(allWorkouts = it) }
    }

    launch { viewModel.loadWorkoutStatCard() }
    launch { viewModel.loadWorkoutHighlight() }

    launch {
        // An empty goals string falls back to 1, 2 and 3, and an entry that is not a number
        // becomes 1, so "2,x" gives [2, 1].
        val goals = pf.userGoals.let { str ->
            if (str.isEmpty()) listOf(1, 2, 3)
            else str.split(",").map { it.toIntOrNull() ?: 1 }
        }
        sectionLoading[PageSections.TopRecommendations] = true
        val result = viewModel.bodyRepo.getRecommendedWorkouts(
            viewModel.jwtBuilder.createJwt(mapOf(Pair("activity_type", "1"), Pair("onboarding_tags", goals.ifEmpty { listOf(1, 3) })))
        )
        when (result.status) {
            Status.SUCCESS -> {
                result.data?.response?.let {
                    st.update { current -> current.copy(recommendedWorkouts = it.individual ?: emptyList()) }
                }
            }
            else -> {}
        }
        // This flag is cleared whatever the status, so a failed request ends loading and leaves
        // recommendedWorkouts unchanged.
        sectionLoading[PageSections.TopRecommendations] = false
    }

    launch { viewModel.getContinuePlaying() }
    launch { viewModel.getWorkoutCategories() }
    launch {
        // The workout groups are flattened and only workouts whose name contains "begin", in any
        // case, are kept; unnamed workouts are dropped.
        viewModel.getAllWorkoutsUseCase.getWorkoutsListFilteredByExperience("5")?.let { workouts ->
            st.update { current ->
                current.copy(beginnerWorkouts = workouts.flatMap { it.workouts }.filter { it.name?.contains("begin", ignoreCase = true) ?: false })
            }
        }
    }
    launch {
        // This makes the same fetch again and filters the flattened list on "intermediate" in the
        // same way.
        viewModel.getAllWorkoutsUseCase.getWorkoutsListFilteredByExperience("5")?.let { workouts ->
            st.update { current ->
                current.copy(intermediateWorkouts = workouts.flatMap { it.workouts }.filter { it.name?.contains("intermediate", ignoreCase = true) ?: false })
            }
        }
    }
    launch { viewModel.loadBrowseByCoaches() }
}
