package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate
import level.game.utils.SeeAllClickHandler
import level.game.utils.TechniqueFilterLoader
import unnamed.LocalLevelContext

/**
 * Bodies of the Meditate tab's other destinations: coach details (Screens.CoachDetailsScreen),
 * newly added (Screens.NewlyAddedScreen), the technique filter (Screens.TechniqueFilter) and the
 * technique list (Screens.TechniqueListScreen). Each reads its route, loads what its screen shows
 * through MeditationViewModel's events and renders the screen.
 */
@Composable
fun CoachDetailsDestination(
    meditationViewModel: MeditationViewModel,
    user: User,
    navController: NavHostController,
    eventHelper: EventHelper,
    entry: NavBackStackEntry,
) {
    val coachDetails = entry.toRoute<Screens.CoachDetailsScreen>()
    val coachId = coachDetails.coachId.toIntOrNull() ?: 0
    val levelContext = LocalLevelContext.current
    val state = meditationViewModel.filterFlow.collectAsState()
    // Keyed on coachId: the coach's stats, its most played activity, the filter options (for the
    // language sheet) and its activities split into series and singles, with the sorting options.
    LaunchedEffect(coachId) {
        meditationViewModel.onEvent(MeditationScreenEvents.ResetCoachDetails)
        meditationViewModel.onEvent(MeditationScreenEvents.CoachStats(coachId))
        meditationViewModel.onEvent(MeditationScreenEvents.TopPlayedCoachActivity(coachId))
        meditationViewModel.onEvent(MeditationScreenEvents.LoadFilters("coach", coachId))
        meditationViewModel.onEvent(
            MeditationScreenEvents.FilterAllMeditation(
                filterType = "coach",
                filterId = coachId,
                // Every activity type: the route's number is none (resetAndFilterCoach takes it as a page).
                shouldUpdateSorting = true,
                isFree = levelContext.userType.value == LevelUserType.FREE
            )
        )
    }
    val seeAll = SeeAllClickHandler(levelContext, eventHelper, navController, 3)
    CoachFilterScreen(
        count = coachDetails.activityType,
        userName = user.name ?: "",
        navigateController = Modifier,
        onBack = {
            if (coachDetails.resetCoach) meditationViewModel.onEvent(MeditationScreenEvents.ResetCoachDetails)
            navController.popBackStack()
        },
        filterState = state.value,
        onEvents = meditationViewModel::onEvent,
        onActivityClicked = { activity, subSection ->
            navigateToActivityDetails(
                eventHelper = eventHelper,
                imFrom = "Coach Details",
                subSection = subSection,
                navController = navController,
                activityResponse = activity,
                levelContext = levelContext
            )
        },
        imFrom = coachDetails.coachName,
        eventHelper = eventHelper,
        navigateToActivity = { _, _ -> },
        navigateToSeeAll = { title, list -> seeAll(title, list) }
    )
}

@Composable
fun NewlyAddedDestination(
    meditationViewModel: MeditationViewModel,
    eventHelper: EventHelper,
    navController: NavHostController,
    entry: NavBackStackEntry,
) {
    val screensArgs = entry.toRoute<Screens.NewlyAddedScreen>()
    val levelContext = LocalLevelContext.current
    val filterState = meditationViewModel.filterFlow.collectAsState().value
    LaunchedEffect(Unit) {
        meditationViewModel.onEvent(MeditationScreenEvents.LoadNewlyAdded(levelContext.userType.value != LevelUserType.FREE))
        // The filter options hold the language sheet's languages.
        if (filterState.filterOptions.isEmpty()) {
            meditationViewModel.onEvent(MeditationScreenEvents.LoadFilters("", 0))
        }
    }
    NewlyAddedScreen(
        eventHelper = eventHelper,
        title = screensArgs.getScreenTitle.ifEmpty { screensArgs.title },
        state = filterState,
        onActivityClicked = { activity, subSection ->
            navigateToActivityDetails(
                eventHelper = eventHelper,
                imFrom = "Newly Added",
                subSection = subSection,
                navController = navController,
                activityResponse = activity,
                levelContext = levelContext
            )
        },
        onEvents = meditationViewModel::onEvent,
        onBack = { navController.popBackStack() }
    )
}

@Composable
fun TechniqueFilterDestination(
    meditationViewModel: MeditationViewModel,
    eventHelper: EventHelper,
    navController: NavHostController,
    entry: NavBackStackEntry,
) {
    val screensArgs = entry.toRoute<Screens.TechniqueFilter>()
    val levelContext = LocalLevelContext.current
    val filterState = meditationViewModel.filterFlow.collectAsState().value
    // The technique's activities (TechniqueFilterLoader's fixed filter), then, once they arrive,
    // the newest-first sort and the sorting options built from them.
    LaunchedEffect(Unit) { TechniqueFilterLoader(meditationViewModel)() }
    LaunchedEffect(filterState.filteredActivities) {
        val data = filterState.filteredActivities?.data.orEmpty()
        if (data.isNotEmpty()) {
            meditationViewModel.onEvent(MeditationScreenEvents.SortTechnique(level.game.level_core.use_cases.SortingOption.NEWEST))
            meditationViewModel.onEvent(
                MeditationScreenEvents.UpdateSortingOptions(data, levelContext.userType.value != LevelUserType.FREE)
            )
        }
    }
    TechniqueFilterScreen(
        eventHelper = eventHelper,
        title = screensArgs.title,
        filterState = filterState,
        onTechniqueItemClicked = { activity: ActivityResponse, subSection: String ->
            navigateToActivityDetails(
                eventHelper = eventHelper,
                imFrom = "Technique Filter Screen",
                subSection = subSection,
                navController = navController,
                activityResponse = activity,
                levelContext = levelContext
            )
        },
        onEvent = meditationViewModel::onEvent,
        navigateBack = { navController.popBackStack() }
    )
}

@Composable
fun TechniqueListDestination(
    meditationViewModel: MeditationViewModel,
    navController: NavHostController,
) {
    TechniqueListScreen(
        state = meditationViewModel.mainScreenFlow.collectAsState().value,
        // A technique opens the filter screen of that technique (as on the Meditate tab).
        onTechniqueClicked = { id, name, _ ->
            navController.safeNavigate(Screens.FilterScreen("content_technique", id.toIntOrNull() ?: 0, name, name))
        },
        onBack = { navController.popBackStack() }
    )
}
