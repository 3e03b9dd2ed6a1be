/*
 * Renders one of three free-trial result pages as the body of a navigation destination, choosing
 * the page from the type fixed at construction. The class is a function of the animation scope,
 * back stack entry, composer and change flags, so it can be passed wherever a composable
 * destination body of that shape is expected. invoke wraps Content in a composable lambda and runs
 * it on the supplied composer. Each page collects flows from a FreeTrialViewModel and closes
 * through the level context's closeFreeTrial with the same navController.
 */
package level.game.feature_free_trial.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_free_trial.presentation.components.FreeTrialContent
import level.game.feature_free_trial.presentation.components.FreeTrialPendingScreen
import level.game.feature_free_trial.presentation.components.FreeTrialSuccessScreen
import level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel
import level.game.level_core.extensions.getSafeBackStackEntry
import unnamed.LocalLevelContext
import unnamed.currentLevelContext

/**
 * type selects the page: 0 shows the trial offer, 1 the success page, and any other value falls
 * through to the pending page.
 */
class FreeTrialPagesRoute(
    @JvmField val navController: NavHostController,
    @JvmField val type: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val body: @Composable () -> Unit = { Content(entry) }
        // The lambda instance is tracked and keyed by a fixed constant, and the caller's composer
        // and change flags are passed straight through so Content composes in the caller's
        // composition.
        composableLambdaInstance(-902741836, true, body).invoke(composer, changed)
    }

    @Composable
    private fun Content(entry: NavBackStackEntry) {
        when (type) {
            0 -> {
                // Read during composition so the click handler, which runs later outside
                // composition, can still reach it.
                val context = currentLevelContext()
                // Scoped to this destination's own entry, whereas the other two pages first try
                // the parent graph's entry.
                val viewModel: FreeTrialViewModel = hiltViewModel()
                // Only the first space-separated word of the name is shown, so "Ana Maria" gives
                // "Ana" and a name with a leading space gives an empty word; a null name gives an
                // empty string.
                val state by viewModel.state.collectAsState()
                // Collected as state, so later user updates reach the page's name.
                val userState by viewModel.userState.collectAsState()

                // Launch the free trial screen
                FreeTrialContent(
                    userName = userState.name?.split(" ")?.firstOrNull() ?: "",
                    validTill = state.freeTrialEndData,
                    onClick = {
                        context.closeFreeTrial(navController)
                    })
            }

            1 -> {
                // Share the view model of the parent graph when there is one
                val parentRoute = entry.destination.parent?.route
                val viewModel: FreeTrialViewModel = if (parentRoute == null) {
                    hiltViewModel()
                } else {
                    // Keyed on entry so the back stack lookup runs once per destination entry and
                    // is not repeated on each recomposition.
                    val parentEntry = remember(entry) {
                        navController.getSafeBackStackEntry(parentRoute)
                    }
                    // When no parent entry is found, the view model comes from this destination
                    // instead, which is a separate instance from the one the parent graph holds.
                    parentEntry?.let { hiltViewModel<FreeTrialViewModel>(it) } ?: hiltViewModel()
                }
                val state by viewModel.state.collectAsState()

                // Keyed on Unit, so the trial end date is set once when this screen enters
                // composition and not on every recomposition.
                LaunchedEffect(Unit) {
                    loadFreeTrialExpiryDate(viewModel)
                }

                val context = LocalLevelContext.current
                // Recomposes with the new date whenever the collected state changes, including
                // after the effect above has run.
                FreeTrialSuccessScreen(
                    state.updatedFreeTrialDate,
                    onBack = {
                        context.closeFreeTrial(navController)
                    })
            }

            else -> {
                // Share the view model of the parent graph when there is one
                val parentRoute = entry.destination.parent?.route
                val viewModel: FreeTrialViewModel = if (parentRoute == null) {
                    hiltViewModel()
                } else {
                    val parentEntry = remember(entry) {
                        navController.getSafeBackStackEntry(parentRoute)
                    }
                    // Same parent-first lookup as page 1, so both pages can read the same view
                    // model instance when the parent graph is on the back stack.
                    parentEntry?.let { hiltViewModel<FreeTrialViewModel>(it) } ?: hiltViewModel()
                }
                val userState by viewModel.userState.collectAsState()
                val context = LocalLevelContext.current
                // The pending page receives the whole user state rather than a trimmed name.
                FreeTrialPendingScreen(
                    onStartNow = {
                        context.closeFreeTrial(navController)
                    },
                    user = userState
                )
            }
        }
    }
}
