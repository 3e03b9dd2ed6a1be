package level.game.feature_free_trial.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.drop
import level.game.feature_free_trial.presentation.components.DefaultFreeTrialPage
import level.game.feature_free_trial.presentation.components.FreeTrialPendingScreen
import level.game.feature_free_trial.presentation.components.FreeTrialSuccessScreen
import level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel
import level.game.level_core.extensions.getSafeBackStackEntry
import unnamed.LocalLevelContext
import unnamed.currentLevelContext

/**
 * Destination content for the screens after the trial starts. Type 0 is the default page, 1 is
 * success, and any other value is pending.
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
        when (type) {
            0 -> {
                val context = currentLevelContext()
                // The page shows only the first word of the name. For example, "Ana Lopez" gives
                // "Ana", and a null name gives an empty string.
                val viewModel: FreeTrialViewModel = hiltViewModel()
                val state by viewModel.state.collectAsState()

                // drop(1) skips the first emitted value, which the first render already reads
                // through value. Only later user updates reach updateUserName.
                LaunchedEffect(Unit) {
                    viewModel.userState.drop(1).collect {
                        viewModel.runOnViewThread {
                            viewModel.updateUserName(it.name)
                        }
                    }
                }

                // Launch the free trial screen
                DefaultFreeTrialPage(
                    userName = viewModel.userState.value.name?.split(" ")?.firstOrNull() ?: "",
                    null,
                    price = state.perDayPrice,
                    onContinue = {
                        context.closeFreeTrial(navController)
                    })
            }

            // The success screen shares the parent graph's view model when one is found, so it
            // sees the trial end date set earlier in the flow.
            1 -> {
                // Share the view model of the parent graph when there is one
                val parentRoute = entry.destination.parent?.route
                val viewModel: FreeTrialViewModel = if (parentRoute == null) {
                    hiltViewModel()
                } else {
                    val parentEntry = remember(entry) {
                        navController.getSafeBackStackEntry(parentRoute)
                    }
                    parentEntry?.let { hiltViewModel<FreeTrialViewModel>(it) } ?: hiltViewModel()
                }
                val state by viewModel.state.collectAsState()

                // Keyed on Unit, so the user is refreshed once when this screen enters composition
                // and not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.refreshUser()
                }

                val context = LocalLevelContext.current
                FreeTrialSuccessScreen(
                    state.trialEndDate,
                    onContinue = {
                        context.closeFreeTrial(navController)
                    })
            }

            else -> {
                // Share the view model of the parent graph when there is one
                val parentRoute = entry.destination.parent?.route
                // If no parent entry is found, this falls back to a view model scoped to this
                // entry.
                val viewModel: FreeTrialViewModel = if (parentRoute == null) {
                    hiltViewModel()
                } else {
                    val parentEntry = remember(entry) {
                        navController.getSafeBackStackEntry(parentRoute)
                    }
                    parentEntry?.let { hiltViewModel<FreeTrialViewModel>(it) } ?: hiltViewModel()
                }
                val userState by viewModel.userState.collectAsState()
                val context = LocalLevelContext.current
                FreeTrialPendingScreen(
                    onContinue = {
                        context.closeFreeTrial(navController)
                    },
                    user = userState
                )
            }
        }
    }
}
