/*
 * Click and selection handlers for the onboarding screens, written as function objects so Compose
 * code can pass them where lambdas are expected. Each one reads the latest state at invoke time
 * and logs analytics through EventHelper. It then sends events to OnboardingViewModel, starts
 * Google sign-in in viewModelScope, or moves the NavHostController between Screens routes.
 * OnLoginClick and OnNextClick take Any? and cast it to Screens, so any other argument throws
 * ClassCastException. Both send an ad user (isDfadShown true and campaignName non-empty) home with
 * default data.
 */
package level.game.feature_onboarding.presentation

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.feature_onboarding.events.OnboardingState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

class OnboardingActions(
    private val state: MutableState<String>,
    private val onNameChange: (OnboardingEvents.OnNameChange) -> Unit,
    private val onNavigate: (Screens) -> Unit,
    private val eventHelper: EventHelper
) : Function0<Unit> {
    /**
     * Analytics for the click and the DFAD page visit are sent before the name is stored and
     * before navigation.
     */
    override fun invoke() {
        eventHelper.buttonClickedEvent(
            "Continue",
            "Enter User Name"
        )
        eventHelper.pageVisitEvent("DFAD", "Enter User Name")
        // The name is trimmed here and again for the route, so "  abc " becomes "abc" in both;
        // onNameChange runs before onNavigate.
        onNameChange(
            OnboardingEvents.OnNameChange(
                name = state.value.trim().toString()
            )
        )
        onNavigate(Screens.DfadScreen(name = state.value.trim().toString()))
    }
}

class GoogleClientActions(
    private val viewModel: OnboardingViewModel,
    private val navController: NavHostController,
    private val state: State<OnboardingState>,
    private val authClient: GoogleAuthUIClient
) : Function0<Unit> {
    override fun invoke() {
        // Only loginType "google" takes this branch; any other value goes to the else path.
        if (state.value.loginType == "google") {
            viewModel.onEvent(events = OnboardingEvents.ClearGoogleSignInData)
            viewModel.viewModelScope.launch {
                // Google sign-in starts here without a launcher argument, after the stored Google
                // data has been cleared.
                onboardingNavigationSignIn(
                    googleAuthUiClient = authClient
                )
            }
            // Pops back to OnbFirstInfoScreen while keeping it, then opens login options with
            // length 0. That navigation cuts the stack back to SplashScreen without removing
            // SplashScreen itself.
            navController.popBackStack(
                route = Screens.OnbFirstInfoScreen,
                inclusive = false
            )
            navController.navigate(
                route = Screens.OnbLoginOptions(length = 0)
            ) {
                popUpTo<Screens.SplashScreen> {
                    inclusive = false
                }
            }
        } else {
            viewModel.onEvent(events = OnboardingEvents.ResetOnbCompletion)
            try {
                // Returns false when no OnbLoginOptions entry is on the back stack; only then is a
                // jump home considered.
                val backPopped = navController.popBackStack<Screens.OnbLoginOptions>(false)
                // A null destination or route makes the != true check pass, so it counts as not
                // already home. The home route then replaces the whole graph because popUpTo the
                // graph id is inclusive.
                if (!backPopped &&
                    navController.currentDestination?.route?.contains("HomeScreen") != true
                ) {
                    navController.safeNavigate(
                        route = Screens.HomeScreen()
                    ) {
                        popUpTo(navController.graph.id) {
                            inclusive = true
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

}

class DfadScreenHandler(
    private val eventHelper: EventHelper,
    private val feedbackState: MutableState<UserFeedback>,
    private val onDone: () -> Unit,
    private val name: String,
    private val context: Context,
    private val flagState: MutableState<DfadScreenState>
) : Function1<UserFeedback, Unit> {
    override fun invoke(feedback: UserFeedback) {
        // Maps the feedback name to an analytics label: "RELAXING" gives "Relaxing", "CALM" gives
        // "Calm", and any other name gives "Okay".
        val selectedOption =
            if (feedback.name == "RELAXING") "Relaxing" else if (feedback.name == "CALM") "Calm" else "Okay"
        eventHelper.buttonClickedEvent("Option Selected", "DFAD Feedback", selectedOption)
        feedbackState.value = feedback
        onNotificationChoice(eventHelper, onDone, name, context, flagState, "DFAD Feedback")
    }

}

class OnLoginClick(
    private val eventHelper: EventHelper,
    private val viewModel: OnboardingViewModel,
    private val navController: NavHostController,
    private val state: State<OnboardingState>,
    private val authClient: GoogleAuthUIClient,
    private val launcher: ManagedActivityResultLauncher<*, *>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val route = p1 as Screens
        // Equality is used for OnbGoogleSignIn and type checks for the other routes, so HomeScreen
        // matches whatever arguments it carries.
        if (route == Screens.OnbGoogleSignIn) {
            eventHelper.buttonClickedEvent(
                "Onb Gmail",
                if (state.value.loginType == "phone") "SignIn With Phone" else "SignIn With Email"
            )
            // Sign-in runs in viewModelScope with the given launcher; this branch does no
            // navigation.
            viewModel.viewModelScope.launch {
                onboardingNavigationSignIn(
                    googleAuthUiClient = authClient,
                    launcher = launcher
                )
            }
        } else if (route is Screens.HomeScreen) {
            eventHelper.pageVisitEvent("Today", "Onb Enter OTP")
            // popUpTo with inclusive false keeps the OTP screen under home, unlike the branches
            // below, which remove it.
            navController.safeNavigate(route = route) {
                popUpTo<Screens.OnbVerifyOtpScreen> {
                    inclusive = false
                }
            }
        } else if (route is Screens.OnbUserDetailsScreen) {
            // Ad-user shortcut: with isDfadShown true and campaignName "x", the request for user
            // details is replaced by default data and the home route.
            if (state.value.isDfadShown &&
                state.value.campaignName != ""
            ) {
                eventHelper.pageVisitEvent("Today", "Onb Enter OTP")
                viewModel.onEvent(events = OnboardingEvents.SetDefaultDataForAdUser)
                navController.safeNavigate(
                    route = Screens.HomeScreen()
                ) {
                    popUpTo<Screens.OnbVerifyOtpScreen> {
                        inclusive = true
                    }
                }
            } else {
                eventHelper.pageVisitEvent("Onb Registration", "Onb Enter OTP")
                navController.safeNavigate(
                    route = Screens.OnbUserDetailsScreen
                ) {
                    popUpTo<Screens.OnbVerifyOtpScreen> {
                        inclusive = true
                    }
                }
            }
        } else {
            val nextPage =
                if (route is Screens.OnbUserNameScreen) "Enter User Name" else "DFAD"
            eventHelper.pageVisitEvent(nextPage, "Onb Enter OTP")
            navController.safeNavigate(
                route = route
            ) {
                popUpTo<Screens.OnbVerifyOtpScreen> {
                    inclusive = true
                }
            }
        }
    }
}

class OnNextClick(
    private val eventHelper: EventHelper,
    private val viewModel: OnboardingViewModel,
    private val navController: NavHostController,
    private val state: State<OnboardingState>,
    private val authClient: GoogleAuthUIClient,
    private val launcher: ManagedActivityResultLauncher<*, *>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val route = p1 as Screens
        // The OTP route only logs here; its navigation happens in the second block, where it skips
        // the ad-user check.
        if (route == Screens.OnbVerifyOtpScreen) {
            eventHelper.buttonClickedEvent(
                "Next",
                if (state.value.loginType == "phone") "SignIn With Phone" else "SignIn With Email"
            )
            eventHelper.pageVisitEvent(
                "Onb Enter OTP",
                if (state.value.loginType == "phone") "SignIn With Phone" else "SignIn With Email"
            )
        } else if (route == Screens.OnbGoogleSignIn) {
            eventHelper.buttonClickedEvent(
                "Onb Gmail",
                if (state.value.loginType == "phone") "SignIn With Phone" else "SignIn With Email"
            )
            viewModel.viewModelScope.launch {
                onboardingNavigationSignIn(
                    googleAuthUiClient = authClient,
                    launcher = launcher
                )
            }
        } else if (route is Screens.HomeScreen) {
            eventHelper.pageVisitEvent("Today", "Onb Enter OTP")
            navController.safeNavigate(route = route) {
                popUpTo<Screens.OnbVerifyOtpScreen> {
                    inclusive = false
                }
            }
        } else if (!state.value.isDfadShown || state.value.campaignName == "") {
            navController.safeNavigate(
                route = route
            ) {
                popUpTo<Screens.OnbVerifyOtpScreen> {
                    inclusive = false
                }
            }
        }
        // Runs for every route except Google sign-in and home. Ordinary routes outside the
        // ad-user shortcut were already navigated above and are not navigated again here.
        if (route !is Screens.OnbGoogleSignIn && route !is Screens.HomeScreen) {
            // Ad users reach home for any route other than OTP, Google sign-in or home, after
            // default data is set. The OTP screen is removed because popUpTo is inclusive.
            if (state.value.isDfadShown &&
                state.value.campaignName != "" &&
                route !is Screens.OnbVerifyOtpScreen
            ) {
                eventHelper.pageVisitEvent("Today", "Onb Enter OTP")
                try {
                    viewModel.onEvent(events = OnboardingEvents.SetDefaultDataForAdUser)
                    // This call uses navigate rather than safeNavigate; any exception it or
                    // onEvent throws is caught.
                    navController.navigate(
                        route = Screens.HomeScreen()
                    ) {
                        popUpTo<Screens.OnbVerifyOtpScreen> { inclusive = true }
                    }
                } catch (e: Exception) {
                    e.message
                }
            } else if (route is Screens.OnbVerifyOtpScreen) {
                // Trace for OnbVerifyOtpScreen: the first block logged the click and the page
                // visit, and the ad-user branch excludes this route. That makes this its only
                // navigation, and it keeps any existing OTP entry below.
                navController.safeNavigate(
                    route = route
                ) {
                    popUpTo<Screens.OnbVerifyOtpScreen> {
                        inclusive = false
                    }
                }
            }
        }
    }
}
