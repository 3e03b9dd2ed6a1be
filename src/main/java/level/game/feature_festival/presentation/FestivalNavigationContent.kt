/*
 * Composes the festival main destination. It resolves a FestivalViewModel, collects its state, and
 * runs page-visit and screen-enter effects. Once festival data has loaded, it renders
 * FestivalMainScreen. The view model's state drives both the effects and the UI, and
 * ActivityClickHandler is wired in as the activity click callback.
 */
package level.game.feature_festival.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_festival.events.FestivalState
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import unnamed.LocalLevelContext

/**
 * Navigation content for Festival Main Screen
 */
class FestivalNavigationContent(
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // The view model is shared with the parent graph's back stack entry when there is one
        val previousRoute = navBackStackEntry.destination.parent?.route
        // With no parent route, the view model is scoped to this destination's own back stack
        // entry.
        val festivalViewModel: FestivalViewModel = if (previousRoute == null) {
            hiltViewModel<FestivalViewModel>()
        } else {
            // Keying remember on navBackStackEntry means the parent lookup runs once per entry
            // rather than on every recomposition.
            val parentEntry = remember(navBackStackEntry) {
                navController.getSafeBackStackEntry(previousRoute)
            }
            // If the parent entry cannot be found, this falls back to a view model scoped to the
            // current entry, which is not shared.
            parentEntry?.let { hiltViewModel<FestivalViewModel>(it) }
                ?: hiltViewModel<FestivalViewModel>()
        }
        val festivalState = festivalViewModel.state.collectAsState()

        val levelContext = LocalLevelContext.current
        // The source screen is read from the typed route arguments of Screens.FestivalMainScreen.
        val imFrom = navBackStackEntry.toRoute<Screens.FestivalMainScreen>().imFrom
        // The effect restarts whenever imFrom or hasTrackedInitialPageVisit changes. A flip of
        // that flag therefore runs FestivalPageVisitEffect again with the current state.
        LaunchedEffect(imFrom, festivalState.value.hasTrackedInitialPageVisit) {
            FestivalPageVisitEffect(
                source = imFrom,
                viewModel = festivalViewModel,
                festivalState = festivalState
            )
        }
        // The Unit key runs this once each time the destination enters composition, not on
        // recomposition.
        LaunchedEffect(Unit) {
            FestivalScreenEnter(
                eventHelper = eventHelper,
                levelContext = levelContext,
                viewModel = festivalViewModel
            )
        }

        val state = festivalState.value

        // Nothing is rendered while festivalDataResponse is null.
        state.festivalDataResponse?.let { festivalData ->
            FestivalMainScreen(
                eventHelper = eventHelper,
                festivalState = state,
                onEvent = festivalViewModel::handleEvent,
                onBack = { navController.popBackStack() },
                response = festivalData,
                onNavigationClick = remember(eventHelper, levelContext, navController) {
                    // Remembering on its three dependencies keeps one handler instance across
                    // recompositions until one of them changes.
                    ActivityClickHandler(
                        eventHelper,
                        navController,
                        levelContext
                    )

                },
                onGiftClick = remember(eventHelper, navController) {
                    // This is likewise remembered, so it is rebuilt only when eventHelper or
                    // navController changes.
                    NavCallback(eventHelper, navController)
                }
            )
        }
    }
}
