/*
 * Supplies the composable content for three meditation navigation destinations, chosen by index: 0
 * shows newly added items, 1 the technique filter screen, and any other value the technique list.
 * The first two branches decode typed route arguments from the back stack entry, collect
 * filterFlow so the screen recomposes when it changes, and start side effects keyed on parts of
 * that state. Back navigation in every screen pops the shared NavHostController.
 */
package level.game.utils

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_mind.presentation.screens.NewlyAddedScreen
import level.game.feature_mind.presentation.screens.TechniqueFilterScreen
import level.game.feature_mind.presentation.screens.TechniqueListScreen
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import unnamed.LevelUIContext

/** Content of the mind navigation destinations; [index] selects the screen. */
class NavGraphScreenCallback(
    val meditationViewModel: MeditationViewModel,
    val eventHelper: EventHelper,
    val navController: NavHostController,
    val index: Int
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) = when(index){
        0 -> {
            val levelContext = LevelUIContext
            // toRoute decodes the typed Screens route from the entry's arguments, which supplies
            // the title passed to the screen.
            val screensArgs =
                backStackEntry.toRoute<Screens.NewlyAddedScreen>()
            // collectAsState subscribes to filterFlow, so each new filter state recomposes this
            // screen with its value.
            val filteredNewlyAdded = meditationViewModel.filterFlow
                .collectAsState().value
            // Keyed on the filtered list, so applyFilterResponses runs when the destination first
            // composes and again whenever that list changes.
            LaunchedEffect(filteredNewlyAdded.newLyAddedFiltered) {
                meditationViewModel.applyFilterResponses(filteredNewlyAdded.newLyAddedFiltered)
            }
            NewlyAddedScreen(
                eventHelper = eventHelper,
                title = screensArgs.title,
                filterState = filteredNewlyAdded,
                navigateToMeditation = { technique, navType ->

                    },
                onEvent = meditationViewModel::onEvent,
                navigateBack = { navController.popBackStack() }
            )
        }
        1-> {
            val levelContext = LevelUIContext
            val screensArgs =
                backStackEntry.toRoute<Screens.TechniqueFilter>()
            val filterState = meditationViewModel.filterFlow
                .collectAsState().value
            // Keyed on Unit, so local filters are applied once each time this destination enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) { meditationViewModel.applyLocalFilters() }

            // Coach details are fetched again whenever the filtered activity list changes.
            LaunchedEffect(filterState.filteredActivities) {
                meditationViewModel.fetchCoachDetails()
            }
            TechniqueFilterScreen(
                eventHelper = eventHelper,
                title = screensArgs.title,
                filterState = filterState,
                onTechniqueItemClicked = { response, navType ->

                },
                onEvent = meditationViewModel::onEvent,
                navigateBack = { navController.popBackStack() },
                onShare = { response, technique ->

                },
                onItemClick = { activityResponse, plid ->

                },
                navigateToPaywall = {

                },
                onFavorite = {

                }
            )
        }
        else -> {
            // Shown for any index other than 0 and 1; it reads no route arguments and collects
            // mainScreenFlow instead of the filter state.
            TechniqueListScreen(
                state = meditationViewModel.mainScreenFlow.collectAsState().value,
                onEvent = { response, plid, type ->

                },
                navigateBack = { navController.popBackStack() },
            )
        }

    }
}
