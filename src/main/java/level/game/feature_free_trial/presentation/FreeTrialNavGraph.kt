package level.game.feature_free_trial.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

/**
 * Registers the free-trial destinations. onComplete reaches only the SevenDayFreeTrial and failed
 * routes.
 */
fun NavGraphBuilder.freeTrialNavGraph(
    eventHelper: EventHelper,
    navController: NavHostController,
    onComplete: () -> Unit
) {
    // This route passes no screen argument, unlike the gift success route, which passes one.
    composable<Screens.OnboardingGiftScreen> {
        FreeTrialNavigationContent(
            eventHelper = eventHelper,
            navController = navController
        )
    }
    composable<Screens.OnboardingGiftSuccessScreen> {
        FreeTrialNavigationContent(
            eventHelper = eventHelper,
            navController = navController,
            screen = FreeTrialScreens.ONBOARDING_GIFT_SUCCESS_SCREEN
        )
    }
    composable<Screens.SevenDayFreeTrialScreen> {
        FreeTrialRouteContent(
            navController = navController,
            onComplete = onComplete,
            eventHelper = eventHelper
        )
    }

    // DefaultFreeTrial, success and pending share FreeTrialPagesRoute and are told apart only by
    // type.
    composable<Screens.DefaultFreeTrial> {
        FreeTrialPagesRoute(
            navController = navController
        )
    }

    composable<Screens.FreeTrialSuccessfulScreen> {
        FreeTrialPagesRoute(
            navController = navController,
            type = FreeTrialScreens.SUCCESS_PAGE
        )
    }

    // Failed uses FreeTrialRouteContent rather than FreeTrialPagesRoute, so it receives onComplete
    // and eventHelper.
    composable<Screens.FreeTrialFailedScreen> {
        FreeTrialRouteContent(
            navController = navController,
            type = FreeTrialScreens.FAILED_PAGE,
            onComplete = onComplete,
            eventHelper = eventHelper
        )
    }

    composable<Screens.FreeTrialPendingScreen> {
        FreeTrialPagesRoute(
            navController = navController,
            type = FreeTrialScreens.PENDING_PAGE
        )
    }
}
