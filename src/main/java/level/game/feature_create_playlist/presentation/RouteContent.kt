/*
 * Renders one navigation destination, picked by a fixed screen index, as the content lambda of a
 * Compose navigation route. The navigation host calls invoke with the animation scope, back stack
 * entry, composer and change flags. invoke hands the composer to composeWith, which runs Content,
 * and Content branches on screenIndex to build that screen's view model, callbacks and arguments.
 * View models come from routeViewModel. Callback objects are held in remember, keyed on the
 * controller and view models they capture, so they are rebuilt only when those change.
 */
package level.game.feature_create_playlist.presentation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.launch

import level.game.feature_astro.presentation.AstroViewModel
import level.game.feature_mantra_meditation.presentation.DigiMalaIntro
import level.game.feature_mantra_meditation.presentation.MantraDetailScreen
import level.game.feature_onboarding.presentation.LoginOptionsResultHandler
import level.game.feature_onboarding.presentation.GoogleAuthUIClient
import level.game.feature_onboarding.presentation.OnboardingViewModel
import level.game.feature_payments.HomeOrPopNavigationAction
import level.game.feature_payments.presentation.PaymentPendingScreen
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.feature_server_failure.presentation.ServerFailureScreen
import level.game.feature_support.presentation.SupportNavigationAction
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.domain.User
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.screens.RazorpayPaymentWebView
import level.game.utils.ActivityActionHandler
import level.game.utils.ClearAstroPaymentAction
import level.game.utils.introScreen

import unnamed.LocalLevelContext

/**
 * Each instance is fixed to one screenIndex for its whole life, so one instance serves one
 * destination; different indexes cover the destinations listed in Content.
 */
class RouteContent(
    val navController: NavHostController,
    val screenIndex: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The animation scope and the changed flags are never read; only the entry and the composer
     * reach the content.
     */
    override fun invoke(
        composable: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The content lambda captures the entry, so Content reads the entry that this call
        // received.
        composeWith(composer) { Content(it) }
    }

    /**
     * View model scoped to the back stack entry of the destination's route, falling back to the
     * local ViewModelStoreOwner when the route is unset or its entry is not on the back stack.
     */
    @Composable
    private inline fun <reified VM : ViewModel> routeViewModel(entry: NavBackStackEntry): VM {
        val route = entry.destination.route ?: return hiltViewModel()
        // The back stack entry lookup is keyed on the current entry, so it is repeated only when
        // the entry changes and the same view model is reused across recompositions.
        val routeEntry = remember(entry) { navController.getSafeBackStackEntry(route) }
        // Passing the found entry as the store owner means that destinations resolving to the same
        // route entry get the same view model instance of a given class.
        return routeEntry?.let { hiltViewModel<VM>(it) } ?: hiltViewModel()
    }

    @Composable
    private fun Content(it: NavBackStackEntry) {
        // Any index outside 0 to 6, including a negative one, takes the else branch, which reads
        // the entry's arguments as Screens.MantraDetail.
        when (screenIndex) {
            0 -> PlaylistSeeAllDestination(navController, it)

            //region Onboarding
            1 -> {
                val onboardingViewModel = routeViewModel<OnboardingViewModel>(it)
                // A new client is built each time this branch recomposes, and it is a key of the
                // remember below, so the handler is rebuilt whenever the new client is not equal
                // to the previous one.
                val googleAuthUIClient = GoogleAuthUIClient(LocalContext.current)
                val resultHandler = remember(onboardingViewModel, googleAuthUIClient) {
                    LoginOptionsResultHandler(onboardingViewModel, googleAuthUIClient)
                }
                // The launcher is registered with resultHandler as its callback, and its return
                // value is not kept; this branch draws no UI of its own.
                rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), resultHandler)
            }
            //endregion

            2 -> {
                // collectAsState subscribes to authUser while this branch stays composed, so each
                // new user value recomposes the screen.
                val userState = routeViewModel<PaymentsViewModel>(it).authUser.collectAsState()
                val context: LevelContext = LocalLevelContext.current
                val onAction = remember(context, navController) {
                    HomeOrPopNavigationAction(0, navController, context)
                }
                // A null user is replaced with a default User, so the screen always receives a
                // non-null value.
                PaymentPendingScreen({ onAction.invoke() }, userState.value ?: User())
            }

            3 -> {
                val onClose = remember(navController) { SupportNavigationAction(navController, 17) }
                introScreen(onClose = { onClose.invoke() })
            }

            4 -> {
                val onClick = remember(navController) { SupportNavigationAction(navController, 20) }
                ServerFailureScreen({ onClick.invoke() })
            }

            5 -> {
                val model = routeViewModel<AstroViewModel>(it)
                val args = it.toRoute<Screens.RazorpayPaymentScreen>()
                // The flag starts false and lasts only while this branch stays composed; the URL
                // handler receives this same MutableState.
                val success: MutableState<Boolean> = remember { mutableStateOf(false) }
                val paymentUrl = args.paymentUrl
                // args is a key too, so new route arguments produce a new handler.
                val onUrl = remember(args, navController, model) {
                    ActivityActionHandler(args, navController, model, success)
                }
                // The two actions capture the same view model and controller and differ only in
                // their integer argument.
                val invoke = remember(model, navController) { ClearAstroPaymentAction(model, navController, 0) }
                val onCancel = remember(model, navController) { ClearAstroPaymentAction(model, navController, 1) }

                RazorpayPaymentWebView(paymentUrl, onUrl, invoke, onCancel, null)
            }

            6 -> {
                val onBack = remember(navController) { SupportNavigationAction(navController, 7) }
                DigiMalaIntro({ onBack.invoke() })
            }

            else -> {
                // Arguments are decoded again on each recomposition, and the six mantra fields are
                // passed positionally, so their order must match the screen's parameters.
                val args = it.toRoute<Screens.MantraDetail>()
                val onBack = remember(navController) { SupportNavigationAction(navController, 11) }
                MantraDetailScreen(
                    args.hindiMantra,
                    args.mantraName,
                    args.mantraDesc,
                    args.mantraHowTo,
                    args.mantraWhen,
                    args.mantraBenefits,
                    { onBack.invoke() },
                )
            }
        }
    }

    // Runs composable content against the composer handed to this lambda.
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
