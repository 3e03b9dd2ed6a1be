package level.game.feature_create_playlist.presentation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.g
import androidx.navigation.toRoute

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope

import level.game.UiHelpers
import level.game.feature_affirmation.NavigationAction2
import level.game.feature_astro.presentation.AstroViewModel
import level.game.feature_mantra_meditation.presentation.DigiMalaIntro
import level.game.feature_mantra_meditation.presentation.MantraDetailScreen
import level.game.feature_onboarding.presentation.ActivityResultHandler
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
import level.game.level_core.screens.RazorpayPaymentWebView
import level.game.utils.ActivityActionHandler
import level.game.utils.ClearAstroPaymentAction
import level.game.utils.introScreen

import unnamed.LocalLevelContext

/**
 * Supplies the content of one navigation destination; screenIndex picks which screen body runs,
 * and any value outside 0 to 6 falls through to the mantra detail screen.
 */
class RouteContent(
    val navController: NavHostController,
    val screenIndex: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        composable: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        when (screenIndex) {
            0 -> {
                // View model scoped to the back stack entry of the destination's route,
                // falling back to the local ViewModelStoreOwner
                composer.startReplaceGroup(-929202176)
                val destination: NavDestination? = it.destination
                var resolved: ViewModel? = null
                val route: String? = destination?.route
                if (route == null) {
                    composer.startReplaceGroup(-797652020)
                    // Composition fails here when no ViewModelStoreOwner is provided; there is no
                    // further fallback.
                    val owner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = createHiltViewModelFactory(owner, composer)
                    // Owners without default creation extras get empty extras instead.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    resolved = UiHelpers.ownerViewModel(PlaylistCreationViewModel::class.java, owner, factory, extras, composer)
                } else {
                    // The back stack entry lookup is cached and keyed on the current entry, so it
                    // is repeated only when the entry changes and the same view model is reused
                    // across recompositions.
                    val routeChanged = UiHelpers.changedWithKey(composer, 389910387, it)
                    val routeEntry = composer.cache(routeChanged) {
                        navController.getSafeBackStackEntry(route)
                    }
                    // Each branch opens a group with its own key, even when it is empty, so
                    // remembered values from one outcome are never matched against slots written
                    // by the other.
                    if (routeEntry == null) {
                        composer.startReplaceGroup(-797500772)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-797500771)
                        resolved = UiHelpers.entryViewModel(
                            PlaylistCreationViewModel::class.java, routeEntry,
                            createHiltViewModelFactory(routeEntry, composer), routeEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    // If no back stack entry matches the route, the view model is scoped to the
                    // local ViewModelStoreOwner instead.
                    if (resolved == null) {
                        composer.startReplaceGroup(389917455)
                        val owner = LocalViewModelStoreOwner.getCurrent(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = createHiltViewModelFactory(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        resolved = UiHelpers.fallbackViewModel(PlaylistCreationViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.startReplaceGroup(389915781)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                // Every branch above either assigns a view model or throws, so the cast relies on
                // the helpers returning an instance of the requested class.
                val playlistCreationViewModel = resolved as PlaylistCreationViewModel
                val value = playlistCreationViewModel.uiState.collectAsState(composer)
                // Created once and kept for as long as this screen stays in the composition; the
                // list and the add action share this host, so messages from adding appear in the
                // same place.
                val snackbarHostState: SnackbarHostState = composer.cache(false) {
                    SnackbarHostState()
                }
                // The coroutine scope is bound to this composition and is cancelled when the
                // screen leaves it, so work started by the add action does not outlive the screen.
                val composerScope: CoroutineScope = composer.cache(false) {
                    createCompositionCoroutineScope(
                        EmptyCoroutineContext,
                        composer
                    )
                }

                // Missing route values become empty strings rather than nulls.
                val args =
                    it.toRoute(Screens.PlaylistSeeAllScreen::class)
                val activityType = args?.activityType ?: ""
                val playlistId = args?.playlistId ?: ""
                val playlistName = args?.playlistName ?: ""

                // Nothing is drawn until seeAllList has at least one entry. Only the first key and
                // its value are shown; any later entries are ignored.
                if (value.value.seeAllList.isNotEmpty()) {
                    composer.startReplaceGroup(-1540788068)
                    val name: String =
                        value.value.seeAllList.keys.first()
                    val list =
                        value.value.seeAllList.values.first()
                    // Rebuilt only when a different NavHostController instance is supplied.
                    val onBack = composer.cache(composer.changedInstance(navController)) {
                        NavigationAction2(navController, 15)
                    }
                    // A fresh mutable copy of the selected values is made on every recomposition.
                    val selected = value.value.selectedActivities.values.toMutableList()
                    // The add action is rebuilt whenever the view model, state, scope or any of
                    // the three route values changes, so it never captures stale ones. Each
                    // changed call is joined with the non-short-circuit "or", so every call always
                    // runs and the slots they read stay in the same order on every pass.
                    val addChanged = composer.changedInstance(playlistCreationViewModel) or
                        composer.changed(value) or
                        composer.changedInstance(composerScope) or
                        composer.changed(playlistName) or
                        composer.changed(activityType) or
                        composer.changed(playlistId)
                    val onAddItem = composer.cache(addChanged) {
                        g(
                            playlistCreationViewModel,
                            activityType,
                            playlistId,
                            playlistName,
                            value,
                            composerScope,
                            snackbarHostState
                        )
                    }
                    SeeAllPlaylistItems(
                        name,
                        list,
                        onBack,
                        selected,
                        onAddItem,
                        snackbarHostState,
                        composer,
                        196608
                    )
                } else {
                    composer.startReplaceGroup(-1556970595)
                }
                composer.endReplaceGroup()
            }

            //region Onboarding
            1 -> {
                composer.startReplaceGroup(-929202176)
                val destination: NavDestination? = it.destination
                var resolved: ViewModel? = null
                val route: String? = destination?.route
                if (route == null) {
                    composer.startReplaceGroup(-797652020)
                    val owner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = createHiltViewModelFactory(owner, composer)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    resolved = UiHelpers.ownerViewModel(OnboardingViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val routeChanged = UiHelpers.changedWithKey(composer, 389910387, it)
                    val routeEntry = composer.cache(routeChanged) {
                        navController.getSafeBackStackEntry(route)
                    }
                    if (routeEntry == null) {
                        composer.startReplaceGroup(-797500772)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-797500771)
                        resolved = UiHelpers.entryViewModel(
                            OnboardingViewModel::class.java, routeEntry,
                            createHiltViewModelFactory(routeEntry, composer), routeEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    if (resolved == null) {
                        composer.startReplaceGroup(389917455)
                        val owner = LocalViewModelStoreOwner.getCurrent(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = createHiltViewModelFactory(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        resolved = UiHelpers.fallbackViewModel(OnboardingViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.startReplaceGroup(389915781)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                val onboardingViewModel = resolved as OnboardingViewModel
                // A new client is built on every recomposition from the current Context.
                val googleAuthUIClient = GoogleAuthUIClient(composer.consume(LocalContext))
                val authContract = ActivityResultContracts.StartIntentSenderForResult()
                // The result handler is rebuilt whenever the view model or client instance differs
                // from the previous pass.
                val handlerChanged = composer.changedInstance(onboardingViewModel) or
                    composer.changedInstance(googleAuthUIClient)
                val resultHandler = composer.cache(handlerChanged) {
                    ActivityResultHandler(
                        onboardingViewModel,
                        googleAuthUIClient,
                        2
                    )
                }
                // The launcher delivers the sign-in intent result to resultHandler, which passes
                // it on to the view model and client.
                rememberLauncherForActivityResult(authContract, resultHandler, composer, 0)
            }
            //endregion

            2 -> {
                composer.startReplaceGroup(-929202176)
                val destination: NavDestination? = it.destination
                var resolved: ViewModel? = null
                val route: String? = destination?.route
                if (route == null) {
                    composer.startReplaceGroup(-797652020)
                    val owner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = createHiltViewModelFactory(owner, composer)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    resolved = UiHelpers.ownerViewModel(PaymentsViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val routeChanged = UiHelpers.changedWithKey(composer, 389910387, it)
                    val routeEntry = composer.cache(routeChanged) {
                        navController.getSafeBackStackEntry(route)
                    }
                    if (routeEntry == null) {
                        composer.startReplaceGroup(-797500772)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-797500771)
                        resolved = UiHelpers.entryViewModel(
                            PaymentsViewModel::class.java, routeEntry,
                            createHiltViewModelFactory(routeEntry, composer), routeEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    if (resolved == null) {
                        composer.startReplaceGroup(389917455)
                        val owner = LocalViewModelStoreOwner.getCurrent(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = createHiltViewModelFactory(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        resolved = UiHelpers.fallbackViewModel(PaymentsViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.startReplaceGroup(389915781)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                // Only the user state is read from PaymentsViewModel; it is passed to the pending
                // screen as a plain value.
                val userState = (resolved as PaymentsViewModel).userState.collectAsState(composer)
                val context: LevelContext = composer.consume(LocalLevelContext)
                // The navigation action is rebuilt when either the LevelContext or the controller
                // instance changes.
                val actionChanged = composer.changedInstance(context) or composer.changedInstance(navController)
                PaymentPendingScreen(
                    composer.cache(actionChanged) {
                        HomeOrPopNavigationAction(0, navController, context)
                    },
                    userState.value,
                    composer,
                    User.`$stable` shl 3
                )
            }

            3 -> {
                UiHelpers.checkTransitionArgs(changed, composable, "\$this\$composable", it, "it")
                val invoke = composer.cache(composer.changedInstance(navController)) {
                    SupportNavigationAction(navController, 17)
                }

                introScreen(null, invoke, composer, 0)
            }

            4 -> {
                UiHelpers.checkTransitionArgs(changed, composable, "\$this\$composable", it, "it")
                val commonuiItems = composer.cache(composer.changedInstance(navController)) {
                    SupportNavigationAction(navController, 20)
                }

                ServerFailureScreen(commonuiItems, composer, 0)
            }

            5 -> {
                composer.startReplaceGroup(-929202176)
                val destination: NavDestination? = it.destination
                var resolved: ViewModel? = null
                val route: String? = destination?.route
                if (route == null) {
                    composer.startReplaceGroup(-797652020)
                    val owner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = createHiltViewModelFactory(owner, composer)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    resolved = UiHelpers.ownerViewModel(AstroViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val routeChanged = UiHelpers.changedWithKey(composer, 389910387, it)
                    val routeEntry = composer.cache(routeChanged) {
                        navController.getSafeBackStackEntry(route)
                    }
                    if (routeEntry == null) {
                        composer.startReplaceGroup(-797500772)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-797500771)
                        resolved = UiHelpers.entryViewModel(
                            AstroViewModel::class.java, routeEntry,
                            createHiltViewModelFactory(routeEntry, composer), routeEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    if (resolved == null) {
                        composer.startReplaceGroup(389917455)
                        val owner = LocalViewModelStoreOwner.getCurrent(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = createHiltViewModelFactory(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        resolved = UiHelpers.fallbackViewModel(AstroViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.startReplaceGroup(389915781)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                val model = resolved as AstroViewModel
                val args =
                    it.toRoute(Screens.RazorpayPaymentScreen::class)
                // The success flag is remembered once and shared with the URL handler, so a value
                // it sets survives recompositions.
                val success: MutableState<Boolean> = composer.cache(false) {
                    mutableStateOf(false)
                }
                val paymentUrl = args.paymentUrl
                // The URL handler captures the route args, controller, view model and success
                // flag, so it is rebuilt when any of the first three changes.
                val urlChanged = composer.changedInstance(args) or
                    composer.changedInstance(navController) or
                    composer.changedInstance(model)
                val onUrl = composer.cache(urlChanged) {
                    ActivityActionHandler(args, navController, model, success)
                }
                // Both actions are built from the same class with the same view model and
                // controller; only the trailing flag tells them apart.
                val invoke = composer.cache(composer.changedInstance(model) or composer.changedInstance(navController)) {
                    ClearAstroPaymentAction(model, navController, 0)
                }
                val onCancel = composer.cache(composer.changedInstance(model) or composer.changedInstance(navController)) {
                    ClearAstroPaymentAction(model, navController, 1)
                }

                // The payment URL comes straight from the route arguments.
                RazorpayPaymentWebView(
                    paymentUrl,
                    onUrl,
                    invoke,
                    onCancel,
                    null,
                    composer, 0
                )
            }

            6 -> {
                UiHelpers.checkTransitionArgs(changed, composable, "\$this\$composable", it, "it")
                val commonuiItems = composer.cache(composer.changedInstance(navController)) {
                    SupportNavigationAction(navController, 7)
                }

                DigiMalaIntro(commonuiItems, composer, 0)

            }

            else -> {
                UiHelpers.checkTransitionArgs(changed, composable, "\$this\$composable", it, "it")
                val args =
                    it.toRoute(Screens.MantraDetail::class)
                // All mantra fields come from the route arguments and are passed on unchanged.
                val hindiMantra = args.hindiMantra
                val mantraName = args.mantraName
                val mantraDesc = args.mantraDesc
                val mantraHowTo = args.mantraHowTo
                val mantraWhen = args.mantraWhen
                val mantraBenefits = args.mantraBenefits
                val commonuiItems = composer.cache(composer.changedInstance(navController)) {
                    SupportNavigationAction(navController, 11)
                }

                MantraDetailScreen(
                    hindiMantra,
                    mantraName,
                    mantraDesc,
                    mantraHowTo,
                    mantraWhen,
                    mantraBenefits,
                    commonuiItems,
                    composer,
                    0
                )
            }
        }
    }
}
