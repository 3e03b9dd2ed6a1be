/*
 * Draws one onboarding destination per instance, with the branch picked by the constructor index
 * each time the nav host calls it with the destination's back stack entry. Most branches resolve
 * an OnboardingViewModel scoped to the parent graph's back stack entry, so consecutive steps read
 * and write one shared state, then collect that state and wire screen callbacks to navigation
 * helpers, activity-result launchers and EventHelper analytics. The shown routes run from the
 * information screen to the name step, which hands the name to the DFAD step (index 4). That step
 * goes on to login options (index 1) or user details (index 3), and user details leaves onboarding
 * for home and the trial payment page.
 */
package level.game.feature_onboarding.presentation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.update
import level.game.feature_astro.presentation.ScreenNavigator
import level.game.level_core.components.LoaderAnimation
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

// Content of the onboarding destinations; index selects the screen.
class OnboardingNavigationComposable(

    val navController: NavHostController,
    val eventHelper: EventHelper,
    val index: Int
) {

    /**
     * The index is fixed per instance, so every call on one instance takes the same branch and its
     * remembered values and launchers keep stable positions across recompositions.
     */
    @Composable
    operator fun invoke(
        it: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Values 0 to 4 select a specific step, and any other index, including a negative one,
        // shows the information screen.
        when (index) {
            0 -> {
                // Use the parent nav graph back stack entry as the ViewModel scope so that
                // onboarding screens share one OnboardingViewModel instance. Falls back to
                // the local ViewModelStoreOwner when there is no parent graph route or the
                // graph entry is not on the back stack.
                val graphRoute = navBackStackEntry.destination.parent?.route
                val viewModel: OnboardingViewModel = if (graphRoute == null) {
                    hiltViewModel()
                } else {
                    // Keying remember on navBackStackEntry runs the back stack lookup once per
                    // entry instead of on every recomposition. A null result, when the graph entry
                    // is missing, drops to the plain hiltViewModel() on the next line.
                    val graphEntry = remember(navBackStackEntry) {
                        navController.getSafeBackStackEntry(graphRoute)
                    }
                    graphEntry?.let { hiltViewModel(it) } ?: hiltViewModel()
                }
                // Property delegation makes state the current value, and each read subscribes this
                // branch to recompose when the ViewModel emits.
                val state by viewModel.state.collectAsState()

                OnboardingUserNameScreen(
                    state = state,
                    onEvent = viewModel::onEvent,
                    eventHelper = eventHelper,
                    onBack = remember(navController) { { navController.safePopBackStack(); Unit } },
                    // The typed name is stored and carried to the DFAD step, as OnboardingActions does.
                    onContinue = remember(viewModel, navController) {
                        { name: String ->
                            viewModel.onEvent(OnboardingEvents.OnNameChange(name))
                            // The name is sent to the ViewModel and also carried in the DfadScreen
                            // route, so step 4 can read it from its arguments even without the
                            // shared state.
                            ScreenNavigator(navController, 5).invoke(Screens.DfadScreen(userName = name))
                            Unit
                        }
                    }
                )
            }



            1 -> {
                // toRoute decodes the typed route arguments. For example, the DFAD step navigates
                // with OnbLoginOptions(0, imFrom = "DFAD"), which arrives here as introPage 0 and
                // fromScreen "DFAD".
                val args = navBackStackEntry.toRoute<Screens.OnbLoginOptions>()
                val loginGraphRoute = navBackStackEntry.destination.parent?.route
                // Same graph-scoped lookup as branch 0, so values typed on earlier steps are
                // visible here.
                val viewModel: OnboardingViewModel = if (loginGraphRoute == null) {
                    hiltViewModel()
                } else {
                    val loginGraphEntry = remember(navBackStackEntry) {
                        navController.getSafeBackStackEntry(loginGraphRoute)
                    }
                    loginGraphEntry?.let { hiltViewModel(it) } ?: hiltViewModel()
                }
                val context = LocalContext.current
                val googleAuthClient = GoogleAuthUIClient(context)
                // The launcher result goes to LoginOptionsResultHandler with the same ViewModel
                // and Google client, so a sign-in result lands in the shared onboarding state.
                val loginLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                    LoginOptionsResultHandler(viewModel, googleAuthClient).invoke(it)
                }
                val state = viewModel.state.collectAsState()
                viewModel.applySavedPreferences()
                // The State holder itself is passed instead of its value, so OnNextClick reads the
                // newest state when it runs rather than a snapshot taken at composition.
                // OnNextClick also receives loginLauncher so it can start the sign-in flow handled
                // just above.
                val handler = remember(eventHelper, state, viewModel, googleAuthClient, loginLauncher, navController) {
                    OnNextClick(eventHelper, viewModel, navController, state, googleAuthClient, loginLauncher)
                }
                OnboardingSignInOptionsScreen(
                    introPage = args.introPage,
                    eventHelper = eventHelper,
                    onBack = remember(viewModel, navController) { OnboardingClickAction(1, viewModel, navController) },
                    onEvent = viewModel::onEvent,
                    onNavigate = handler,
                    state = state.value,
                    fromScreen = args.imFrom,
                )
            }



            2 -> {
                val context = LocalContext.current
                val googleAuthClient = GoogleAuthUIClient(context)
                val otpGraphRoute = navBackStackEntry.destination.parent?.route
                // Same graph-scoped lookup as the earlier steps, so this OTP step works on the
                // state the login options step filled in.
                val viewModel: OnboardingViewModel = if (otpGraphRoute == null) {
                    hiltViewModel()
                } else {
                    val otpGraphEntry = remember(navBackStackEntry) {
                        navController.getSafeBackStackEntry(otpGraphRoute)
                    }
                    otpGraphEntry?.let { hiltViewModel(it) } ?: hiltViewModel()
                }
                val state = viewModel.state.collectAsState()
                viewModel.applySavedPreferences()
                LocalContext.current
                // Results of flows started through this launcher are handled by
                // VerifyOtpResultHandler against the shared ViewModel.
                val loginLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()){
                    VerifyOtpResultHandler(viewModel, googleAuthClient).invoke(it)
                }
                OnboardingVerifyOtpScreen(
                    onBack = remember(navController) { { navController.safePopBackStack(); Unit } },
                    callback = remember(eventHelper, state, viewModel, googleAuthClient, loginLauncher, navController) {
                        // OnLoginClick receives the launcher and the State holder, so a click can
                        // start the intent-sender flow whose result returns to the handler above.
                        OnLoginClick(eventHelper, viewModel, navController, state, googleAuthClient, loginLauncher)
                    },
                    onEvent = viewModel::onEvent,
                    state = state.value
                )
            }


            3 -> {
                val detailsGraphRoute = navBackStackEntry.destination.parent?.route
                val viewModel: OnboardingViewModel = if (detailsGraphRoute == null) {
                    hiltViewModel()
                } else {
                    val detailsGraphEntry = remember(navBackStackEntry) {
                        navController.getSafeBackStackEntry(detailsGraphRoute)
                    }
                    detailsGraphEntry?.let { hiltViewModel(it) } ?: hiltViewModel()
                }
                val state = viewModel.state.collectAsState()
                val context = LocalContext.current
                val googleAuthClient = GoogleAuthUIClient(context)
                OnboardingUserDetailsScreen(
                    eventHelper = eventHelper,
                    onEvent = viewModel::onEvent,
                    state = state.value,
                    navigateToHome = remember(state, navController, eventHelper) {
                        {
                            // Leaves onboarding for home (once), then pushes the trial payment page
                            // over home, so back from payment lands on home.
                            try {
                                // popBackStack returns false when OnboardingParent is not on the
                                // back stack. Only then does the code check the current route and
                                // navigate to home itself.
                                if (!navController.popBackStack(Screens.OnboardingParent::class, true)) {
                                    val route = navController.currentDestination?.route
                                    // A null route or a route string without "HomeScreen"
                                    // (case-sensitive) means home is not showing yet. In that case
                                    // home is opened and any OnboardingParent entries are cleared.
                                    if (route == null || !route.contains("HomeScreen", false)) {
                                        navController.safeNavigate(Screens.HomeScreen()) {
                                            popUpTo<Screens.OnboardingParent> { inclusive = true }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            // This block runs even if the first one threw, because that exception
                            // is caught and dropped.
                            try {
                                // launchSingleTop stops a second home copy when home is already on
                                // top. The payment graph is then pushed above it with the page
                                // name "Subscribe Trial Page".
                                navController.navigate(Screens.HomeScreen()) { launchSingleTop = true }
                                navController.navigate(Screens.PaymentParent("Subscribe Trial Page")) { launchSingleTop = true }
                            } catch (e: Exception) {
                                e.message
                            }
                            // The page visit is logged after both navigation attempts, whether or
                            // not they threw.
                            eventHelper.pageVisitEvent("Subscribe Trial Page", "Onb Personalise Loader")
                            Unit
                        }
                    },
                    handler = remember(state, viewModel, googleAuthClient, navController) {
                        // GoogleClientActions gets the State holder as well, so it sees later
                        // state changes rather than the value at composition.
                        GoogleClientActions(viewModel, navController, state, googleAuthClient)
                    }
                )
            }


            4 -> {
                val args = navBackStackEntry.toRoute<Screens.DfadScreen>()
                // A missing userName argument becomes an empty string, so the screen always
                // receives a non-null name.
                val userName = args.userName ?: ""
                // Reuse the same graph-scoped ViewModel
                val firstActivityGraphRoute = navBackStackEntry.destination.parent?.route
                val viewModel: OnboardingViewModel = if (firstActivityGraphRoute == null) {
                    hiltViewModel()
                } else {
                    val firstActivityGraphEntry = remember(navBackStackEntry) {
                        navController.getSafeBackStackEntry(firstActivityGraphRoute)
                    }
                    firstActivityGraphEntry?.let { hiltViewModel(it) } ?: hiltViewModel()
                }
                val state = viewModel.state.collectAsState()
                // While loading is true, only the loader is composed. The DFAD screen and its
                // remembered callbacks are created once loading turns false.
                if (state.value.loading){
                    LoaderAnimation()
                } else {
                    OnboardingFirstActivityScreen(
                        userName = userName,
                        eventHelper = eventHelper,
                        onNavigate = remember(state, viewModel, navController) {
                            {
                                // DFAD is marked as shown before navigating away. Logged-in users go
                                // to user details, and everyone else goes to login options.
                                viewModel.mutableState.update { it.copy(isDfadShown = true) }
                                // The status is read at click time through the State holder, after
                                // isDfadShown is set. Any status other than ONB_NOT_STARTED,
                                // meaning onboarding has already begun, skips login and goes
                                // straight to user details.
                                if (state.value.onboardingCompletionStatus != OnbCompletionStatus.ONB_NOT_STARTED) {
                                    navController.safeNavigate(Screens.OnbUserDetailsScreen)
                                } else {
                                    navController.safeNavigate(Screens.OnbLoginOptions(0, imFrom = "DFAD"))
                                }
                            }
                        },
                        onBack = remember(navController) { { navController.safePopBackStack(); Unit } },
                        // The screen reports analytics event names (EventNames).
                        onEvent = remember(eventHelper) { { name: String -> eventHelper.logFirebaseEvent(name) } },
                        screenName = state.value.loginType
                    )
                }

            }

            else -> {
                val informationGraphRoute = navBackStackEntry.destination.parent?.route
                val viewModel: OnboardingViewModel = if (informationGraphRoute == null) {
                    hiltViewModel()
                } else {
                    val informationGraphEntry = remember(navBackStackEntry) {
                        navController.getSafeBackStackEntry(informationGraphRoute)
                    }
                    informationGraphEntry?.let { hiltViewModel(it) } ?: hiltViewModel()
                }
                // The Int passed back by the screen is discarded, so every Get Started tap opens
                // the same name route.
                OnboardingInformationScreen(
                    eventHelper = eventHelper,
                    // Get Started opens the name step (then the first activity, then the log-in options).
                    navigateToUserName = remember(navController) { { _: Int -> navController.safeNavigate(Screens.OnbUserNameScreen) } }
                )
            }
        }
    }
}
