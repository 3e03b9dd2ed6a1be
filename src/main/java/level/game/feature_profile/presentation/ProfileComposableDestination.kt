/*
 * Supplies the body of a profile navigation destination. invoke receives the animated scope,
 * back-stack entry, composer and change flags, and runs a composable lambda that renders Content
 * for that entry. Content resolves a ProfileViewModel, collects its state and feeds it into
 * ProfileDetailScreen, along with callbacks built from the captured NavHostController and
 * EventHelper. Back presses pop the stack and route taps go through ProfileNavigationHandler kind
 * 1. Favorite activity taps open activity details tagged as coming from the You Section.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_sleep.presentation.ForwardingCallback
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safePopBackStack
import unnamed.LocalLevelContext

class ProfileComposableDestination(
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val scale: Float,
    private val onNavigate: (String) -> Unit,
    private val showTopBar: Boolean,
    private val screenId: Int,
    private val sleepCallbacks: ForwardingCallback,
    private val isEnabled: Boolean,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        // The lambda ignores the scope and uses only the back-stack entry. The composer and i are
        // passed straight into the ComposableLambda call.
        val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, backStackEntry ->
            Content(backStackEntry)
        }
        (content as ComposableLambda).invoke(scope, entry, composer, i)
    }

    @Composable
    private fun Content(entry: NavBackStackEntry) {
        val route = entry.destination.parent?.route
        // With no parent route, the view model is scoped to this entry. It also falls back to this
        // entry when the parent entry can't be found on the back stack.
        val viewModel: ProfileViewModel = if (route == null) {
            hiltViewModel()
        } else {
            // Share the view model with the parent graph's entry while it is on the back stack
            val parent = remember(entry) { navController.getSafeBackStackEntry(route) }
            parent?.let { hiltViewModel<ProfileViewModel>(it) } ?: hiltViewModel()
        }

        // Content recomposes whenever readOnlyState emits a new state.
        val state by viewModel.readOnlyState.collectAsState()
        val context = LocalLevelContext.current

        // The arguments are positional, so their order must match ProfileDetailScreen's parameter
        // list.
        ProfileDetailScreen(
            eventHelper,
            { navController.safePopBackStack() },
            state,
            ProfileNavigationHandler(eventHelper, navController, 1),
            viewModel::onEvent,
            scale,
            // The graph's option handler takes the option's title.
            { item -> onNavigate(item.title) },
            showTopBar,
            screenId,
            { activity ->
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    imFrom = "You Section",
                    subSection = "My Favorite",
                    navController = navController,
                    activityResponse = activity,
                    levelContext = context,
                )
            },
            // The graph's appreciation callback (the screen takes it; nothing on it calls it yet).
            { sleepCallbacks(0) },
            isEnabled
        )
    }
}
