/*
 * Renders the coach list destination by resolving a CoachViewModel, collecting its state flows and
 * wiring callbacks to CoachListScreen. The view model is scoped to the parent navigation graph's
 * back-stack entry when one is found, otherwise to the current ViewModelStoreOwner. On first
 * composition it asks the view model to load coaches for the route's activity type.
 */
package level.game.feature_coaches

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_coaches.presentation.CoachListScreen
import level.game.feature_coaches.presentation.CoachScreenEvents
import level.game.feature_coaches.presentation.CoachViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * One instance serves every composition of the destination, so it keeps only the controller and
 * analytics helper.
 */
class CoachDestinationContent(
    private val navController: NavHostController,
    private val eventHelper: EventHelper
) {

    /** Coach list destination; reuses the parent graph entry's view model when that entry is available. */
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
            // A destination at the root of the graph has no parent route and goes straight to the
            // local owner.
            val parentRoute = it.destination.parent?.route
            val vm: CoachViewModel = if (parentRoute == null) {
                // checkNotNull throws IllegalStateException with this message when no owner is
                // provided.
                val parent = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                hiltViewModel<CoachViewModel>(parent)
            } else {
                // The lookup is remembered per back-stack entry, so it runs once rather than on
                // every recomposition.
                val entry = remember(it) {
                    navController.getSafeBackStackEntry(parentRoute)
                }
                val viewModel: CoachViewModel? = if (entry == null) {
                    null
                } else {
                    hiltViewModel<CoachViewModel>(entry)
                }
                // If no parent entry was found, falls back to the local owner, so the screen then
                // keeps its own view model instead of sharing one.
                viewModel ?: run {
                    val parent1 = checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    }
                    hiltViewModel<CoachViewModel>(parent1)
                }
            }
            val route = it.toRoute<Screens.CoachListScreen>()
            val activityType = route.activityType
            // A route without an activity type loads coaches for "2".
            val activityID = activityType ?: "2"

            // Kept as a State holder rather than delegated, because the holder itself is a
            // remember key below.
            val screenStateHolder = vm.screenState.collectAsState()
            val coaches by vm.filteredCoaches.collectAsState()
            val searchQuery by vm.searchQuery.collectAsState()
            // Keyed on Unit, so the load runs once each time the destination enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                vm.onEvent(CoachScreenEvents.LoadCoachList(activityID))
            }
            val screenState = screenStateHolder.value
            // Remembering keeps the click handler's identity stable across recompositions while
            // eventHelper and navController are unchanged.
            val onCoachClick = remember(eventHelper, navController) {
                CoachDetailsClickHandler(eventHelper, navController)
            }
            // Each search text change is forwarded to the view model, which produces the new
            // filteredCoaches and searchQuery values collected above.
            val onEvent = remember<(String) -> Unit>(
                screenStateHolder,
                eventHelper,
                vm
            ) {
                { text -> vm.onEvent(CoachScreenEvents.OnSearchTextChanged(text)) }
            }
            // Back simply pops the back stack; the screen sends no analytics event for it.
            val onBack = remember<() -> Unit>(navController) {
                {
                    navController.popBackStack()
                }
            }
            CoachListScreen(
                state = screenState,
                onCoachClicked = onCoachClick,
                filteredCoaches = coaches,
                onSearchBarTextChanged = onEvent,
                currentSearchText = searchQuery,
                onBack = onBack
            )

        }
    }
