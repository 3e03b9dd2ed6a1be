/*
 * Builds the Meditate tab's destination. It reads the route's initial tag, collects the view
 * model's main-screen state, starts two launch effects that fill sections not already loaded, and
 * renders MeditationMainScreen. Navigation is delegated to remembered handler objects built from
 * the same eventHelper and navController, while state changes go to the view model through
 * onEvent. The initial tag is passed on as the section to scroll to.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.launch
import level.game.event.HomeScreenState
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_mind.presentation.viewmodels.loadExploreSection
import level.game.feature_mind.presentation.viewmodels.loadFindYourStyleSection
import level.game.feature_mind.presentation.viewmodels.loadMainScreenSpaces
import level.game.feature_mind.presentation.viewmodels.syncContinuePlayingWithLikes
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate
import level.game.utils.MeditationEmptyCheckEffect
import level.game.utils.MeditationNavigationHandler
import level.game.utils.MindNavigationHandler
import level.game.utils.SeeAllClickHandler
import unnamed.LocalLevelContext

/**
 * Body of the Meditate tab's destination (Screens.MindMainScreen): reads the route's initial tag and
 * the view model's state, starts the destination's effects and renders MeditationMainScreen with
 * its navigation callbacks.
 */
@Composable
fun MindMainDestination(
    meditationViewModel: MeditationViewModel,
    homeState: HomeScreenState,
    eventHelper: EventHelper,
    navController: NavHostController,
    bottomPadding: Float,
    appreciationViewed: (String) -> Unit,
    entry: NavBackStackEntry,
) {
    val initialTag = entry.toRoute<Screens.MindMainScreen>().initialTag
    val levelContext = LocalLevelContext.current
    // The State object is kept, not just its value, so both the effect and the navigation handler
    // can read the latest state later.
    val screenState = meditationViewModel.mainScreenFlow.collectAsState()
    // Kept from the first composition: any user type other than FREE counts as premium.
    val premiumState = remember { mutableStateOf(levelContext.userType.value != LevelUserType.FREE) }

    // Loads the recommendations while the list is empty.
    LaunchedEffect(premiumState.value) {
        // Restarts whenever premiumState's value changes; the MutableState itself is handed to the
        // effect.
        MeditationEmptyCheckEffect(meditationViewModel, premiumState, screenState).run()
    }
    // The sections no event loads: coaches, explore tiles, techniques and languages, each only
    // while it is empty, and the previous sessions on every visit.
    LaunchedEffect(Unit) {
        // Captured once when the effect starts, so the emptiness checks below see the state from
        // before any of these loads ran.
        val state = screenState.value
        syncContinuePlayingWithLikes(meditationViewModel)
        if (state.coaches.isEmpty()) meditationViewModel.fetchCoachDetails()
        loadExploreSection(meditationViewModel)
        // launch starts child coroutines of the effect's scope, so techniques and languages load
        // side by side. Both are cancelled if the destination leaves composition.
        if (state.meditationTechniques.isEmpty()) launch { loadFindYourStyleSection(meditationViewModel) }
        if (state.allLanguages.isEmpty()) launch { meditationViewModel.loadMainScreenSpaces() }
    }

    // The three handlers are built the same way apart from their numeric argument. Each is rebuilt
    // only when eventHelper or navController changes.
    val coachNavigation = remember(eventHelper, navController) { MeditationNavigationHandler(eventHelper, navController, 5) }
    val languageNavigation = remember(eventHelper, navController) { MeditationNavigationHandler(eventHelper, navController, 6) }
    val blogNavigation = remember(eventHelper, navController) { MeditationNavigationHandler(eventHelper, navController, 7) }
    @Suppress("UNCHECKED_CAST")
    val mindNavigation = remember(eventHelper, navController, screenState) {
        MindNavigationHandler(eventHelper, navController, screenState as MutableState<Any?>, 2)
    }
    val seeAllClick = remember(levelContext, eventHelper, navController) { SeeAllClickHandler(levelContext, eventHelper, navController, 4) }

    // For a technique, the string id is parsed to an int: "12" becomes 12, while a non-numeric id
    // becomes 0, which FilterDestination treats as loading all meditations. Both loading-map
    // parameters receive the same sectionVisibility map.
    MeditationMainScreen(
        showTooltips = homeState.showMindV2Intro,
        eventHelper = eventHelper,
        navigateToDetails = { activity, imFrom, subSection ->
            navigateToActivityDetails(
                eventHelper = eventHelper,
                imFrom = imFrom,
                subSection = subSection,
                navController = navController,
                activityResponse = activity,
                levelContext = levelContext
            )
        },
        navigateToCoachDetails = { id, name -> coachNavigation(id, name) },
        navigateToSearch = { helper ->
            helper.buttonClickedEvent("Search", "Mind")
            navController.safeNavigate(Screens.SearchScreen(source = "Mind", imFrom = "Mind"))
        },
        // A technique opens the filter screen of that technique.
        navigateToCategoryDetails = { id, name, _ ->
            navController.safeNavigate(Screens.FilterScreen("content_technique", id.toIntOrNull() ?: 0, name, name))
        },
        navigateToLanguageDetails = { id, name -> languageNavigation(id, name) },
        previousSectionFavoritesMap = meditationViewModel.favouriteStates,
        state = screenState.value,
        onEvent = meditationViewModel::onEvent,
        navigateToBlogs = { url, title -> blogNavigation(url, title) },
        sectionsLoadingMap = meditationViewModel.sectionVisibility,
        bottomPadding = bottomPadding.dp,
        // A series opens at its next session.
        navigateToSeriesDetailsFromPreviousSessions = { activity, index, subSection ->
            navigateToActivityDetails(
                eventHelper = eventHelper,
                imFrom = "Mind",
                subSection = subSection,
                navController = navController,
                activityResponse = activity,
                levelContext = levelContext,
                indexOfItemToStart = index
            )
        },
        shareBlog = { },
        navigateTo = mindNavigation,
        navigateToSeeAll = { title, list -> seeAllClick(title, list) },
        navigateToMeditationSeeAll = { _, _, _, _ -> },
        discountedProductData = screenState.value.discountedProductData,
        appreciationViewed = appreciationViewed,
        sectionLoadingMap = meditationViewModel.sectionVisibility,
        onBack = { navController.popBackStack() },
        scrollToSection = initialTag
    )
}
