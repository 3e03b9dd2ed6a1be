package level.game.feature_onboarding.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_create_playlist.presentation.RouteContent
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Registers every onboarding route. Each route passes its OnboardingStages value so the shared
 * content knows which step to draw.
 */
class OnboardingNavGraph(
    private val navController: NavHostController,
    private val eventHelper: EventHelper
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraph: NavGraphBuilder) {
        navGraph.composable<Screens.OnbFirstInfoScreen> {
            CommunityRouteContent(
                navController,
                eventHelper,
                OnboardingStages.FIRST_SCREEN
            )
        }
        navGraph.composable<Screens.OnbUserNameScreen> {
            CommunityRouteContent(navController, eventHelper, OnboardingStages.SECOND_SCREEN)
        }
        navGraph.composable<Screens.OnbLoginOptions> {
            CommunityRouteContent(navController, eventHelper, OnboardingStages.THIRD_SCREEN)
        }
        // Google sign-in reuses RouteContent from the playlist feature and shares THIRD_SCREEN
        // with the login options route.
        navGraph.composable<Screens.OnbGoogleSignIn> {
            RouteContent(
                navController,
                onboardingStage = OnboardingStages.THIRD_SCREEN
            )
        }
        navGraph.composable<Screens.OnbVerifyOtpScreen> {
            CommunityRouteContent(navController, eventHelper, OnboardingStages.FOURTH_SCREEN)
        }
        navGraph.composable<Screens.OnbUserDetailsScreen> {
            CommunityRouteContent(navController, eventHelper, OnboardingStages.FIFTH_SCREEN)
        }
        // Only the DFAD route sets transitions. Back navigation uses the same enter and exit
        // animations as forward navigation.
        navGraph.composable<Screens.DfadScreen>(
            enterTransition = { enterTransition() },
            exitTransition = { exitTransition() },
            popEnterTransition = { enterTransition() },
            popExitTransition = { exitTransition() },
        ) {
            CommunityRouteContent(navController, eventHelper, OnboardingStages.SIXTH_SCREEN)
        }
    }
}

class OnGetStartedClick(
    private val navController: NavHostController,
    private val eventHelper: EventHelper
) : Function1<Int, Unit> {
    /**
     * p1 becomes the length argument of OnbLoginOptions. Navigation runs before the Facebook and
     * Firebase click events are logged.
     */
    override fun invoke(p1: Int) {
        navController.safeNavigate(Screens.OnbLoginOptions(p1))
        eventHelper.logFacebookEvent("lvlmt_android_get_started_clicked")
        eventHelper.logFirebaseEvent("lvlana_android_get_started_clicked")
    }
}
