/*
 * Reads the Screens.FilterScreen route from the back-stack entry and, once per distinct route,
 * sends the view model two events in order: one loads the filter options and one loads the
 * matching meditations. It then draws FilterScreen from the collected filter state. Taps flow back
 * up through shared navigation handlers and the view model's onEvent. The same filter state maps a
 * picked option's name back to the filter that owns it.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.utils.MeditationNavigationHandler
import level.game.utils.SeeAllClickHandler
import unnamed.LocalLevelContext

/**
 * Body of the meditation filter destination (Screens.FilterScreen): loads the filter options (marking
 * the route's option as chosen) and the activities of the route's filter, all meditations when the
 * route names none, then renders FilterScreen.
 */
@Composable
fun FilterDestination(
    meditationViewModel: MeditationViewModel,
    eventHelper: EventHelper,
    navController: NavHostController,
    appreciationViewed: (String) -> Unit,
    entry: NavBackStackEntry,
) {
    val screen = entry.toRoute<Screens.FilterScreen>()
    val levelContext = LocalLevelContext.current
    // collectAsState recomposes this body on every filterFlow emission. The callbacks below
    // capture the filter state of the composition that built them.
    val filterState = meditationViewModel.filterFlow.collectAsState().value
    // Keyed on the route, so it runs on first composition and again only when the route value
    // changes. Recompositions caused by new filter state do not resend these events.
    LaunchedEffect(screen) {
        meditationViewModel.onEvent(MeditationScreenEvents.LoadFilters(screen.filterType, screen.filterId))
        // loadAll is true only for filterId 0; for example, a technique id that failed to parse
        // upstream arrives as 0 and loads everything. isFree reflects the user type at the moment
        // the effect runs.
        meditationViewModel.onEvent(
            MeditationScreenEvents.FilterAllMeditation(
                filterType = screen.filterType,
                filterId = screen.filterId,
                shouldUpdateSorting = true,
                isFree = levelContext.userType.value == LevelUserType.FREE,
                loadAll = screen.filterId == 0
            )
        )
    }
    // Both handlers are kept across recompositions and rebuilt only when one of their keys
    // changes.
    val coachNavigation = remember(eventHelper, navController) { MeditationNavigationHandler(eventHelper, navController, 5) }
    val seeAll = remember(levelContext, eventHelper, navController) { SeeAllClickHandler(levelContext, eventHelper, navController, 0) }
    // The title falls back to screenTitle when it is null.
    FilterScreen(
        query = screen.title ?: screen.screenTitle,
        showFilters = true,
        eventHelper = eventHelper,
        filterState = filterState,
        onActivityClicked = { activity, sectionTitle ->
            navigateToActivityDetails(
                eventHelper = eventHelper,
                imFrom = "All Meditation Screen",
                subSection = sectionTitle,
                navController = navController,
                activityResponse = activity,
                levelContext = levelContext
            )
        },
        // "Free" toggles the free filter; any other value is the option picked in a filter sheet,
        // applied under the filter that holds it.
        onEvents = { value ->
            if (value == "Free") {
                // The match is exact and case-sensitive; an empty value is ignored by the next
                // branch.
                meditationViewModel.onEvent(MeditationScreenEvents.FreeClicked)
            } else if (value.isNotEmpty()) {
                // Filters are searched in list order, and the first filter holding an option with
                // exactly this name wins. If two filters share an option name, the earlier one
                // takes it. With no match nothing is sent, and a filter with a null key is sent as
                // an empty filterType.
                filterState.filterOptions.firstNotNullOfOrNull { filter ->
                    filter.data.firstOrNull { it.name == value }?.let { filter to it }
                }?.let { (filter, option) ->
                    meditationViewModel.onEvent(
                        MeditationScreenEvents.FilterAllMeditation(filterType = filter.key ?: "", filterOption = option)
                    )
                }
            }
        },
        onBack = { navController.popBackStack() },
        navigateToCoachDetails = { id, name -> coachNavigation(id, name) },
        navigateToSeeAll = { title, list -> seeAll(title, list) },
        appreciationViewed = appreciationViewed
    )
}
