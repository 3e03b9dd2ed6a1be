/*
 * Registers the free-trial destinations on a navigation graph, one for each type-safe Screens
 * route. Each destination asks a content factory for its composable, using an integer to pick the
 * variant. It then invokes that composable directly with the scope, the back stack entry, the
 * current composer and 0. Only the seven-day and failed screens receive onComplete and
 * eventHelper.
 */
package level.game.feature_free_trial.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.compose.runtime.currentComposer
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

fun NavGraphBuilder.freeTrialNavGraph(
    eventHelper: EventHelper,
    navController: NavHostController,
    onComplete: () -> Unit
) {
    composable<Screens.OnboardingGiftScreen> {
        // The gift screen and the gift success screen share one content function, told apart by
        // modes 0 and 1.
        FreeTrialNavigationContent(eventHelper, navController, 0).invoke(this, it, currentComposer, 0)
    }
    composable<Screens.OnboardingGiftSuccessScreen> {
        FreeTrialNavigationContent(eventHelper, navController, 1).invoke(this, it, currentComposer, 0)
    }
    composable<Screens.SevenDayFreeTrialScreen> {
        // The seven-day screen (mode 0) and the failed screen (mode 1) share
        // FreeTrialRouteContent.
        FreeTrialRouteContent(0, navController, onComplete, eventHelper).invoke(this, it, currentComposer, 0)
    }

    composable<Screens.DefaultFreeTrial> {
        // DefaultFreeTrial, the successful screen and the pending screen use FreeTrialPagesRoute
        // with modes 0, 1 and 2 in that order.
        FreeTrialPagesRoute(navController, 0).invoke(this, it, currentComposer, 0)
    }

    composable<Screens.FreeTrialSuccessfulScreen> {
        FreeTrialPagesRoute(navController, 1).invoke(this, it, currentComposer, 0)
    }

    composable<Screens.FreeTrialFailedScreen> {
        FreeTrialRouteContent(1, navController, onComplete, eventHelper).invoke(this, it, currentComposer, 0)
    }

    composable<Screens.FreeTrialPendingScreen> {
        FreeTrialPagesRoute(navController, 2).invoke(this, it, currentComposer, 0)
    }
}
