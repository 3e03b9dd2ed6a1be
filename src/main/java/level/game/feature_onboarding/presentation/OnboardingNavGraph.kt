/*
 * Wires the onboarding routes into a navigation graph and provides the click that enters it. Each
 * composable route builds an OnboardingNavigationComposable for its step. It then invokes that
 * composable with the AnimatedContentScope receiver and the back stack entry, so every step shares
 * one composable and differs only by its index. Only DfadScreen overrides transitions.
 * OnGetStartedClick opens login options with the length it is given, then logs two analytics
 * events.
 */
package level.game.feature_onboarding.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Registers every onboarding route. Each route passes its step index to the shared
 * OnboardingNavigationComposable so it knows which step to draw (0 user name, 1 login options,
 * 2 verify OTP, 3 user details, 4 DFAD, any other value the information screen).
 */
class OnboardingNavGraph(
    private val navController: NavHostController,
    private val eventHelper: EventHelper
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraph: NavGraphBuilder) {
        navGraph.composable<Screens.OnbFirstInfoScreen> {
            // Index -1 is outside 0 to 4, so this route takes the information screen case.
            OnboardingNavigationComposable(
                navController,
                eventHelper,
                -1
            ).invoke(this, it)
        }
        navGraph.composable<Screens.OnbUserNameScreen> {
            OnboardingNavigationComposable(navController, eventHelper, 0).invoke(this, it)
        }
        navGraph.composable<Screens.OnbLoginOptions> {
            OnboardingNavigationComposable(navController, eventHelper, 1).invoke(this, it)
        }
        // Google sign-in shares the login options step (1) with the login options route.
        navGraph.composable<Screens.OnbGoogleSignIn> {
            OnboardingNavigationComposable(navController, eventHelper, 1).invoke(this, it)
        }
        navGraph.composable<Screens.OnbVerifyOtpScreen> {
            OnboardingNavigationComposable(navController, eventHelper, 2).invoke(this, it)
        }
        navGraph.composable<Screens.OnbUserDetailsScreen> {
            OnboardingNavigationComposable(navController, eventHelper, 3).invoke(this, it)
        }
        // Pop transitions reuse the same fades, so going back to or from DFAD looks like going
        // forward. The other routes keep the NavHost defaults.
        navGraph.composable<Screens.DfadScreen>(
            enterTransition = { enterTransition() },
            exitTransition = { exitTransition() },
            popEnterTransition = { enterTransition() },
            popExitTransition = { exitTransition() },
        ) {
            OnboardingNavigationComposable(navController, eventHelper, 4).invoke(this, it)
        }
    }
}

private fun enterTransition(): EnterTransition = fadeIn()

private fun exitTransition(): ExitTransition = fadeOut()

class OnGetStartedClick(
    private val navController: NavHostController,
    private val eventHelper: EventHelper
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // p1 becomes the OnbLoginOptions length. Navigation runs with no popUpTo, so earlier
        // entries stay, and both analytics events are logged after it.
        navController.safeNavigate(Screens.OnbLoginOptions(p1))
        eventHelper.logFacebookEvent("lvlmt_android_get_started_clicked")
        eventHelper.logFirebaseEvent("lvlana_android_get_started_clicked")
    }
}
