/*
 * Turns an integer action code into a click handler that logs analytics through EventHelper and
 * then changes the navigation stack. The `when` sits inside the returned lambda, so it runs only
 * when the handler is invoked. Codes 0 and 2 do the same thing. Codes 0 to 4 each lead to a fixed
 * screen, and any other value, including a negative one, takes the journey-selection path.
 */
package level.game.feature_free_trial.presentation

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

fun freeTrialNavAction(
    navController: NavHostController,
    eventHelper: EventHelper,
    action: Int,
): () -> Unit = {
    when (action) {
        0 -> {
            // Popping first means DefaultFreeTrial replaces the current screen instead of sitting
            // on top of it.
            navController.safePopBackStack()
            eventHelper.pageVisitEvent("Subscribe Trial Page", "Free Trial Started")
            navController.safeNavigate(Screens.DefaultFreeTrial)
        }

        1 -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Tap To Reveal",
                imFrom = "Onboarding Gift Screen"
            )
            eventHelper.pageVisitEvent(
                pageName = "Onboarding Gift Success Screen",
                imFrom = "Onboarding Gift Screen"
            )
            // popUpTo(0) clears the back stack, so Back cannot return to the gift screen.
            navController.safeNavigate(Screens.OnboardingGiftSuccessScreen) { popUpTo(0) }
        }

        2 -> {
            navController.safePopBackStack()
            eventHelper.pageVisitEvent("Subscribe Trial Page", "Free Trial Started")
            navController.safeNavigate(Screens.DefaultFreeTrial)
        }

        3 -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Claim My Gift",
                imFrom = "Onboarding Gift Success Screen"
            )
            eventHelper.pageVisitEvent(
                pageName = "Payment",
                imFrom = "Onboarding Gift Success Screen"
            )
            navController.safePopBackStack()
            // The pop just before this means the payment screen replaces the gift success screen.
            navController.safeNavigate(Screens.PaymentParent(source = "Subscribe Trial Page"))
        }

        4 -> {
            eventHelper.buttonClickedEvent(
                buttonName = "View Calendar",
                imFrom = "Today"
            )
            // launchSingleTop stops a second calendar screen from being pushed if one is already
            // on top.
            navController.safeNavigate(Screens.StreakAndLeagueScreen(true)) { launchSingleTop = true }
        }

        else -> {
            // Every code outside 0 to 4 ends up here, for example 5 or -1.
            eventHelper.buttonClickedEvent("Start New Journey", "Switch Journey")
            eventHelper.pageVisitEvent(
                pageName = "Journey Selection",
                imFrom = "Switch Journey"
            )
            navController.safePopBackStack()
            navController.safeNavigate(Screens.JourneySelectionScreen("User Journeys"))
        }
    }
}
