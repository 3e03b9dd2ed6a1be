package level.game.feature_free_trial.presentation

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/**
 * The when runs on each invocation, not when the lambda is built. Any action outside 0 to 4 takes
 * the journey-switch branch.
 */
fun freeTrialNavAction(
    navController: NavHostController,
    eventHelper: EventHelper,
    action: Int,
): () -> Unit = {
    when (action) {
        // Actions 0 and 2 run identical steps.
        0 -> {
            safePopBackStack(navController)
            eventHelper.pageVisitEvent("Subscribe Trial Page", "Free Trial Started")
            safeNavigate(navController, Screens.DefaultFreeTrial)
        }

        1 -> {
            eventHelper.buttonClickedEvent(
                eventName = "Tap To Reveal",
                screenName = "Onboarding Gift Screen"
            )
            eventHelper.pageVisitEvent(
                eventName = "Onboarding Gift Success Screen",
                screenName = "Onboarding Gift Screen"
            )
            // Clears the stack, so Back cannot reopen the gift reveal.
            safeNavigate(navController, Screens.OnboardingGiftSuccessScreen) { popUpTo(0) }
        }

        2 -> {
            safePopBackStack(navController)
            eventHelper.pageVisitEvent("Subscribe Trial Page", "Free Trial Started")
            safeNavigate(navController, Screens.DefaultFreeTrial)
        }

        3 -> {
            eventHelper.buttonClickedEvent(
                eventName = "Claim My Gift",
                screenName = "Onboarding Gift Success Screen"
            )
            eventHelper.pageVisitEvent(
                eventName = "Payment",
                screenName = "Onboarding Gift Success Screen"
            )
            // Pops the gift success screen first, so Back from payment skips it.
            safePopBackStack(navController)
            safeNavigate(navController, Screens.PaymentParent(source = "Subscribe Trial Page"))
        }

        4 -> {
            eventHelper.buttonClickedEvent(
                eventName = "View Calendar",
                screenName = "Today"
            )
            // launchSingleTop prevents a second calendar entry when the tap repeats.
            safeNavigate(navController, Screens.StreakAndLeagueScreen(true)) { launchSingleTop = true }
        }

        else -> {
            eventHelper.buttonClickedEvent("Start New Journey", "Switch Journey")
            eventHelper.pageVisitEvent(
                eventName = "Journey Selection",
                screenName = "Switch Journey"
            )
            safePopBackStack(navController)
            safeNavigate(navController, Screens.JourneySelectionScreen("User Journeys"))
        }
    }
}
