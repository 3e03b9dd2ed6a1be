package level.game.feature_body.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.domain.PageSections
import level.game.level_core.networking.Status

private suspend fun CoroutineScope.initialLoad(viewModel: BodySectionViewModel) {
    val pf = viewModel.preferencesManager
    val st = viewModel.mainScreenState
    val fm = viewModel.favouriteStates

    fm[PageSections.ListOfVerticalCards] = true
    // A stored weight of zero or less is treated as unset and kept as null.
    st.update { it.copy(userWeight = pf.getUserWeight().takeIf { w -> w > 0 }, isInitialLoadStarted = true) }

    val workouts = viewModel.allWorkoutsUseCase.getWorkoutsListFilteredByExperience("5")
    workouts?.let {
        // Cleared only when workouts arrive; a null result leaves the vertical-card loading flag
        // set.
        fm[PageSections.ListOfVerticalCards] = false
        st.update { current -> current.copy(allWorkouts = it) }
    }

    launch { viewModel.loadSection3() }
    launch { viewModel.loadSection4() }

    launch {
        // An empty preference means goals 1, 2, 3; unparsable entries become 1, so "2,x" gives [2,
        // 1].
        val goals = pf.getUserGoals().let { str ->
            if (str.isEmpty()) listOf(1, 2, 3)
            else str.split(",").map { it.toIntOrNull() ?: 1 }
        }
        fm[PageSections.TopRecommendations] = true
        val result = viewModel.bodyRepo.getRecommendedWorkouts(
            viewModel.jwtBuilder.createJwt(mapOf(Pair("activity_type", "1"), Pair("onboarding_tags", goals.ifEmpty { listOf(1, 3) })))
        )
        // Any non-success status keeps the previous recommendations; the loading flag is still
        // cleared below.
        when (result.status) {
            Status.SUCCESS -> {
                result.data?.response?.let {
                    st.update { current -> current.copy(recommendedWorkouts = it.individual?.map { it.copy(sortOrder = 0) } ?: emptyList()) }
                }
            }
            else -> {}
        }
        fm[PageSections.TopRecommendations] = false
    }

    launch { viewModel.getContinuePlaying() }
    launch { viewModel.loadWorkoutCategories() }
    launch {
        // Names are matched case-insensitively; workouts without a name are dropped.
        viewModel.allWorkoutsUseCase.getWorkoutsListFilteredByExperience("5")?.let { workouts ->
            st.update { current ->
                current.copy(beginnerWorkouts = workouts.flatMap { it.workouts }.filter { it.name?.contains("begin", ignoreCase = true) ?: false })
            }
        }
    }
    launch {
        viewModel.allWorkoutsUseCase.getWorkoutsListFilteredByExperience("5")?.let { workouts ->
            st.update { current ->
                current.copy(intermediateWorkouts = workouts.flatMap { it.workouts }.filter { it.name?.contains("intermediate", ignoreCase = true) ?: false })
            }
        }
    }
    launch { viewModel.loadSection10() }
}
