/*
 * Supplies the content for several navigation destinations through one four-argument function
 * object, choosing the behaviour by the integer type given at construction. Types 0, 1, 2 and
 * every value above 4 or below 0 render Compose screens: they take the Composer from the third
 * argument and remember each callback in composition slots. Types 1 and 2 first obtain a Hilt view
 * model, scoped to the destination's back stack entry when one is found and otherwise to the local
 * store owner. Types 3 and 4 are not composable: they store a list, log two events and navigate to
 * the See All screen. The yearly wrap branch also wires lifecycle, back-press and launch effects
 * to its view model.
 */
package level.game.utils

import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.safeNavigate
import android.content.Context
import androidx.activity.compose.BackHandlerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlin.jvm.functions.Function4
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import level.game.ComposeHelpers
import level.game.feature_payments.presentation.MySubscriptionScreenKt
import level.game.feature_payments.presentation.PaymentPageState
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.feature_settings.NotificationPreferencesKt
import level.game.feature_support.presentation.SupportNavigationAction
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.SubsDetail
import level.game.level_core.domain.User
import level.game.level_core.extensions.ActivityNavigationKt
import level.game.level_core.yearly_wrap.YearlyWrapState
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.level_core.yearly_wrap.dto.YearlyWrapResponse
import level.game.level_core.yearly_wrap.screens.WrapStoryKt
import level.game.ui.WhatsAppCommunityScreenKt
import unnamed.LevelUIKt

/**
 * Content of several navigation destinations, selected by [type].
 * [target] is the [EventHelper] for types 0 to 4 and the [YearlyWrapViewModel] otherwise.
 */
class ComposableRouteContent(
    @JvmField val type: Int,
    @JvmField val navController: NavHostController,
    @JvmField val target: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor that takes the navigation controller first and the event helper in the
     * target slot. It exists only for event-helper users, so the types that read target as an
     * EventHelper (0 to 4) must come through this or the primary constructor with a matching
     * target.
     */
    constructor(navController: NavHostController, eventHelper: EventHelper, type: Int) :
        this(type, navController, eventHelper)

    /**
     * The meaning of p1 to p4 depends on type. Composable branches read the Composer from p3, and
     * types 1 and 2 also read a NavBackStackEntry from p2; types 3 and 4 read a String, a String
     * key, a List and a LevelContext from p1 to p4. A wrong type throws ClassCastException at the
     * cast. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Each branch below reads remembered slots in a fixed order, so inserting or reordering a
        // rememberedValue call shifts every later slot and mixes up callbacks between
        // recompositions.
        return when (type) {
            // Only p3 is read here; p1, p2 and p4 are ignored.
            0 -> {
                val eventHelper = target as EventHelper
                val composer = p3 as Composer
                // The back callback is rebuilt only when the controller instance changes or the
                // slot is still empty on first composition, so the screen receives the same lambda
                // across recompositions.
                val navChanged = composer.changedInstance(navController)
                var onNavigateBack = composer.rememberedValue()
                if (navChanged || onNavigateBack === Composer.Empty) {
                    onNavigateBack = NavigateBackAction(navController, 7)
                    composer.updateRememberedValue(onNavigateBack)
                }
                // EventHelper's stability value is passed as the changed-flags argument ahead of
                // the composer.
                NotificationPreferencesKt.NotificationPreferencesScreen(
                    EventHelper.`$stable`, composer, onNavigateBack as () -> Unit, eventHelper
                )
                Unit
            }
            // Shows the community screen with a TodayViewModel. The view-model lookup below is
            // repeated verbatim in type 2 with PaymentsViewModel, so a change to one usually needs
            // the same change in the other.
            1 -> {
                val eventHelper = target as EventHelper
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                composer.startReplaceGroup(-929202176)
                // The view model is scoped to the route's back stack entry when one is found
                val route = entry.destination?.route
                // Stays null until one of the three creation paths below assigns it; the cast at
                // the end assumes one of them succeeded.
                var viewModel: ViewModel? = null
                val empty = Composer.Empty
                // A destination without a route cannot be matched to a back stack entry, so the
                // view model goes straight to the composition's ViewModelStoreOwner.
                if (route == null) {
                    composer.startReplaceGroup(-797652020)
                    val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory: HiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(owner, composer)
                    // Owners that offer default creation extras pass them to the factory; any
                    // other owner gets CreationExtras.Empty, so the view model is still created.
                    val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory)
                        owner.defaultViewModelCreationExtras
                    else
                        CreationExtras.Empty
                    viewModel = ComposeHelpers.createLocalViewModel(
                        TodayViewModel::class.java, owner, factory, extras, composer
                    )
                } else {
                    // The Boolean result, together with an empty slot, decides whether the back
                    // stack entry for the route is looked up again; otherwise the remembered
                    // lookup is reused.
                    val entryChanged = ComposeHelpers.startGroupChanged(composer, 389910387, entry)
                    var remembered = composer.rememberedValue()
                    if (entryChanged || remembered === empty) {
                        // The lookup may yield null, which is then stored as the remembered value;
                        // a later recomposition with the same entry reuses that null rather than
                        // searching again.
                        remembered = navController.getSafeBackStackEntry(route)
                        composer.updateRememberedValue(remembered)
                    }
                    val backStackEntry = remembered as NavBackStackEntry?
                    if (backStackEntry == null) {
                        composer.startReplaceGroup(-797500772)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-797500771)
                        viewModel = ComposeHelpers.createEntryViewModel(
                            TodayViewModel::class.java,
                            backStackEntry,
                            HiltViewModelKt.createHiltViewModelFactory(backStackEntry, composer),
                            backStackEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    // Fallback for a route whose entry was not found: the view model is scoped to
                    // the local owner instead, so the screen still gets an instance, though not
                    // one shared with that route's entry.
                    if (viewModel == null) {
                        composer.startReplaceGroup(389917455)
                        val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory: HiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(owner, composer)
                        val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory)
                            owner.defaultViewModelCreationExtras
                        else
                            CreationExtras.Empty
                        viewModel = ComposeHelpers.createFallbackViewModel(
                            TodayViewModel::class.java, owner, factory, extras, composer
                        )
                    } else {
                        composer.startReplaceGroup(389915781)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                // Reaching this point without a view model is impossible in the shown paths, since
                // the route-null and fallback branches both assign one or throw when no owner is
                // provided.
                val todayViewModel = viewModel as TodayViewModel
                val screenState = SnapshotStateKt.collectAsState(todayViewModel.screenState, composer)
                // The user may be null and is passed through as is; the screen receives null
                // rather than a default user.
                val user = SnapshotStateKt.collectAsState(todayViewModel.userState, composer).value as User?
                val communityVisits = (screenState.value as TodayScreenState).areCommunityMessagesSeen
                val navChanged = composer.changedInstance(navController)
                var onNavigateBack = composer.rememberedValue()
                // Rebuilt only when the controller changes, like the other remembered callbacks in
                // this branch.
                if (navChanged || onNavigateBack === empty) {
                    onNavigateBack = SupportNavigationAction(navController, 22)
                    composer.updateRememberedValue(onNavigateBack)
                }
                val viewModelChanged = composer.changedInstance(todayViewModel)
                var onJoinCommunity = composer.rememberedValue()
                // Keyed on the view model instance, so a new TodayViewModel after re-scoping
                // produces a fresh callback bound to it.
                if (viewModelChanged || onJoinCommunity === empty) {
                    onJoinCommunity = ActionCallback(todayViewModel, 11)
                    composer.updateRememberedValue(onJoinCommunity)
                }
                // Uses a non-short-circuit or so that changedInstance is evaluated for both
                // arguments; each call records its argument, and skipping one would disturb the
                // comparisons on the next recomposition.
                val eventChanged = composer.changedInstance(eventHelper) or composer.changedInstance(navController)
                var onJoinTelegramGroup = composer.rememberedValue()
                if (eventChanged || onJoinTelegramGroup === empty) {
                    onJoinTelegramGroup = NavigationEventAction(eventHelper, navController, 12)
                    composer.updateRememberedValue(onJoinTelegramGroup)
                }
                WhatsAppCommunityScreenKt.WhatsAppCommunityScreen(
                    eventHelper,
                    onNavigateBack as () -> Unit,
                    user,
                    communityVisits,
                    onJoinCommunity as () -> Unit,
                    onJoinTelegramGroup as () -> Unit,
                    composer,
                    EventHelper.`$stable` or (User.`$stable` shl 6)
                )
                Unit
            }
            // Same view-model lookup as type 1, but for PaymentsViewModel, then shows the
            // subscription screen from three collected states.
            2 -> {
                val eventHelper = target as EventHelper
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                composer.startReplaceGroup(-929202176)
                // The view model is scoped to the route's back stack entry when one is found
                val route = entry.destination?.route
                var viewModel: ViewModel? = null
                val empty = Composer.Empty
                if (route == null) {
                    composer.startReplaceGroup(-797652020)
                    val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory: HiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(owner, composer)
                    val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory)
                        owner.defaultViewModelCreationExtras
                    else
                        CreationExtras.Empty
                    viewModel = ComposeHelpers.createLocalViewModel(
                        PaymentsViewModel::class.java, owner, factory, extras, composer
                    )
                } else {
                    val entryChanged = ComposeHelpers.startGroupChanged(composer, 389910387, entry)
                    var remembered = composer.rememberedValue()
                    if (entryChanged || remembered === empty) {
                        remembered = navController.getSafeBackStackEntry(route)
                        composer.updateRememberedValue(remembered)
                    }
                    val backStackEntry = remembered as NavBackStackEntry?
                    if (backStackEntry == null) {
                        composer.startReplaceGroup(-797500772)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-797500771)
                        viewModel = ComposeHelpers.createEntryViewModel(
                            PaymentsViewModel::class.java,
                            backStackEntry,
                            HiltViewModelKt.createHiltViewModelFactory(backStackEntry, composer),
                            backStackEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    if (viewModel == null) {
                        composer.startReplaceGroup(389917455)
                        val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory: HiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(owner, composer)
                        val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory)
                            owner.defaultViewModelCreationExtras
                        else
                            CreationExtras.Empty
                        viewModel = ComposeHelpers.createFallbackViewModel(
                            PaymentsViewModel::class.java, owner, factory, extras, composer
                        )
                    } else {
                        composer.startReplaceGroup(389915781)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                val paymentsViewModel = viewModel as PaymentsViewModel
                val userState = SnapshotStateKt.collectAsState(paymentsViewModel.userState, composer)
                val discountedProductsState =
                    SnapshotStateKt.collectAsState(paymentsViewModel.discountedProductState, composer)
                val paymentPageState = SnapshotStateKt.collectAsState(paymentsViewModel.paymentPageState, composer)
                // LevelContext is taken from the composition local, so this branch requires a
                // provider of LocalLevelContext above it; the cast fails on any other value.
                val levelContext = composer.consume(LevelUIKt.LocalLevelContext) as LevelContext
                val user = userState.value as User?
                val productDetail = discountedProductsState.value as SubsDetail?
                val showCancelButton = (paymentPageState.value as PaymentPageState).facebookCourseId.length > 0
                // The back callback captures all three objects, so it is rebuilt when any one of
                // them changes; or evaluates all three comparisons.
                val backChanged = composer.changedInstance(eventHelper) or
                    composer.changedInstance(levelContext) or
                    composer.changedInstance(navController)
                var onNavigateBack = composer.rememberedValue()
                if (backChanged || onNavigateBack === empty) {
                    onNavigateBack = ScreenActionHandler(levelContext, eventHelper, navController, 0)
                    composer.updateRememberedValue(onNavigateBack)
                }
                val navChanged = composer.changedInstance(navController)
                var onNavigateToSupport = composer.rememberedValue()
                if (navChanged || onNavigateToSupport === empty) {
                    onNavigateToSupport = SupportNavigationAction(navController, 13)
                    composer.updateRememberedValue(onNavigateToSupport)
                }
                val activateChanged = composer.changedInstance(eventHelper) or composer.changedInstance(navController)
                var onActivateSubscriptionClick = composer.rememberedValue()
                if (activateChanged || onActivateSubscriptionClick === empty) {
                    // Rebuilt when either the event helper or the controller changes, since both
                    // are captured.
                    onActivateSubscriptionClick = ActivityClickAction(eventHelper, navController, 3)
                    composer.updateRememberedValue(onActivateSubscriptionClick)
                }
                MySubscriptionScreenKt.MySubscriptionScreen(
                    onNavigateBack as (Any?) -> Unit,
                    onNavigateToSupport as () -> Unit,
                    user,
                    onActivateSubscriptionClick as (Any?) -> Unit,
                    productDetail,
                    showCancelButton,
                    composer,
                    (User.`$stable` shl 6) or (SubsDetail.`$stable` shl 12)
                )
                Unit
            }
            // Not composable: handles a See All request from p1 to p4 and returns immediately.
            // Types 3 and 4 run identical code, so either number can be used.
            3 -> {
                val eventHelper = target as EventHelper
                val imFrom = p1 as String
                val key = p2 as String
                val value = p3 as List<*>
                val levelContext = p4 as LevelContext
                // The list is stored under key with flag false before any event is logged or
                // navigation starts, so it is already in place when the See All destination is
                // pushed.
                levelContext.storeList(key, value, false)
                // Both events use the same page name with imFrom and key, so a visit and a click
                // are logged together for each request.
                eventHelper.pageVisitEvent("See All", imFrom, key)
                eventHelper.buttonClickedEvent("See All", imFrom, key)
                // The destination is built only from imFrom; key is not part of the route.
                val screen = Screens.SeeAllScreen(imFrom)
                navController.safeNavigate(screen)
                Unit
            }
            // Duplicate of type 3: same argument order, same storage, events and navigation.
            4 -> {
                val eventHelper = target as EventHelper
                val imFrom = p1 as String
                val key = p2 as String
                val value = p3 as List<*>
                val levelContext = p4 as LevelContext
                levelContext.storeList(key, value, false)
                eventHelper.pageVisitEvent("See All", imFrom, key)
                eventHelper.buttonClickedEvent("See All", imFrom, key)
                val screen = Screens.SeeAllScreen(imFrom)
                navController.safeNavigate(screen)
                Unit
            }
            else -> {
                val viewModel = target as YearlyWrapViewModel
                val composer = p3 as Composer
                val lifecycleOwner = composer.consume(LocalLifecycleOwnerKt.LocalLifecycleOwner) as LifecycleOwner
                // The lifecycle effect captures both the view model and the lifecycle owner, so it
                // is rebuilt when either changes.
                val ownerChanged = composer.changedInstance(viewModel) or composer.changedInstance(lifecycleOwner)
                var lifecycleEffect = composer.rememberedValue()
                val empty = Composer.Empty
                if (ownerChanged || lifecycleEffect === empty) {
                    lifecycleEffect = LifecycleDisposableEffect(4, lifecycleOwner, viewModel)
                    composer.updateRememberedValue(lifecycleEffect)
                }
                // Keyed on the lifecycle owner only: a new owner disposes the old effect and runs
                // the new one, while a changed view model alone updates the remembered lambda
                // without restarting the effect.
                EffectsKt.DisposableEffect(
                    lifecycleOwner,
                    lifecycleEffect as (DisposableEffectScope) -> DisposableEffectResult,
                    composer
                )
                val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                // Captures the view model and the controller, so it is rebuilt when either
                // changes.
                val backChanged = composer.changedInstance(viewModel) or composer.changedInstance(navController)
                var onBackPressed = composer.rememberedValue()
                if (backChanged || onBackPressed === empty) {
                    onBackPressed = WrapBackAction(viewModel, navController, 0)
                    composer.updateRememberedValue(onBackPressed)
                }
                // Registers the remembered callback for system back presses while this content is
                // composed.
                BackHandlerKt.BackHandler(0, 1, composer, onBackPressed as () -> Unit, false)
                val launchChanged = composer.changedInstance(viewModel)
                var launchedBlock = composer.rememberedValue()
                if (launchChanged || launchedBlock === empty) {
                    // Built with the view model and a null second argument; remembered so a new
                    // block is made only for a new view model instance.
                    launchedBlock = `LevelNavGraphKt$LevelNavGraph$9$2$1$22$3$1`(viewModel, null)
                    composer.updateRememberedValue(launchedBlock)
                }
                // Keyed on Unit, so the block runs once when the content enters composition and is
                // not restarted on recomposition, even if a new block was remembered later.
                EffectsKt.LaunchedEffect(composer, Unit, launchedBlock as suspend CoroutineScope.() -> Unit)
                // All of uiState's fields are read below from this one State, so each emission
                // recomposes the story with matching response, play and mute values.
                val uiState = SnapshotStateKt.collectAsState(viewModel.uiState, composer)
                val yearlyWrapResponse = (uiState.value as YearlyWrapState).yearlyWrapResponse
                val isPlaying = (uiState.value as YearlyWrapState).isPlaying
                val toggleChanged = composer.changedInstance(viewModel)
                var toggleAudio = composer.rememberedValue()
                if (toggleChanged || toggleAudio === empty) {
                    // Remembering the method reference keeps the same function object across
                    // recompositions until the view model changes.
                    val reference = viewModel::toggleAudio
                    composer.updateRememberedValue(reference)
                    toggleAudio = reference
                }
                val toggleAudioFunction = toggleAudio as KFunction<*>
                val isMuted = (uiState.value as YearlyWrapState).isMuted
                // The share callback needs the Android context, so it is rebuilt when the context
                // or the view model changes.
                val contextChanged = composer.changedInstance(viewModel) or composer.changedInstance(context)
                var onShare = composer.rememberedValue()
                if (contextChanged || onShare === empty) {
                    onShare = WrapContextAction(2, viewModel, context)
                    composer.updateRememberedValue(onShare)
                }
                val onShareAction = onShare as (Any?, Any?) -> Unit
                // The remembered reference is cast to a no-argument function; toggleAudio is
                // assumed to take no parameters.
                val onToggleAudio = toggleAudioFunction as () -> Unit
                val closeChanged = composer.changedInstance(viewModel) or composer.changedInstance(navController)
                var onBack = composer.rememberedValue()
                if (closeChanged || onBack === empty) {
                    // Built with the same two captures as the back-press callback but the other
                    // mode value, so the on-screen back control and the system back button get
                    // separate instances.
                    onBack = WrapBackAction(viewModel, navController, 1)
                    composer.updateRememberedValue(onBack)
                }
                val onBackAction = onBack as () -> Unit
                val stateChanged = composer.changedInstance(viewModel) or
                    composer.changedInstance(navController) or
                    // Also compares the State object itself, so the completion callback is
                    // recreated whenever a different State is collected, in addition to view model
                    // or controller changes.
                    composer.changed(uiState)
                var onVideoComplete = composer.rememberedValue()
                if (stateChanged || onVideoComplete === empty) {
                    // The final false is stored in the action at creation; recreation replaces the
                    // whole action with a new instance.
                    val action = WrapStateAction(5, viewModel, navController, uiState, false)
                    composer.updateRememberedValue(action)
                    onVideoComplete = action
                }
                val onVideoCompleteAction = onVideoComplete as () -> Unit
                val firstChanged = composer.changedInstance(viewModel)
                var onShowPauseOverlay = composer.rememberedValue()
                // The pause-overlay, page-change and play-toggle callbacks below all capture only
                // the view model and differ by the mode number, so each needs its own slot and its
                // own instance.
                if (firstChanged || onShowPauseOverlay === empty) {
                    onShowPauseOverlay = WrapViewModelAction(viewModel, 0)
                    composer.updateRememberedValue(onShowPauseOverlay)
                }
                val onShowPauseOverlayAction = onShowPauseOverlay as () -> Unit
                val secondChanged = composer.changedInstance(viewModel)
                var onHidePauseOverlay = composer.rememberedValue()
                if (secondChanged || onHidePauseOverlay === empty) {
                    onHidePauseOverlay = WrapViewModelAction(viewModel, 1)
                    composer.updateRememberedValue(onHidePauseOverlay)
                }
                val onHidePauseOverlayAction = onHidePauseOverlay as () -> Unit
                val pageChanged = composer.changedInstance(viewModel)
                var onPageChange = composer.rememberedValue()
                if (pageChanged || onPageChange === empty) {
                    // Takes one argument, unlike the no-argument overlay actions; the story passes
                    // it in when the page changes.
                    onPageChange = WrapViewModelCallback(viewModel, 0)
                    composer.updateRememberedValue(onPageChange)
                }
                val onPageChangeAction = onPageChange as (Any?) -> Unit
                val thirdChanged = composer.changedInstance(viewModel)
                var onTogglePauseUi = composer.rememberedValue()
                if (thirdChanged || onTogglePauseUi === empty) {
                    onTogglePauseUi = WrapViewModelAction(viewModel, 2)
                    composer.updateRememberedValue(onTogglePauseUi)
                }
                val onTogglePauseUiAction = onTogglePauseUi as () -> Unit
                val playChanged = composer.changedInstance(viewModel)
                var onTogglePlayPause = composer.rememberedValue()
                if (playChanged || onTogglePlayPause === empty) {
                    onTogglePlayPause = WrapViewModelCallback(viewModel, 1)
                    composer.updateRememberedValue(onTogglePlayPause)
                }
                // Arguments follow the screen's parameter order; callbacks and flags read from
                // uiState go in the positions that function expects, with YearlyWrapResponse's
                // stability value as the changed flags.
                WrapStoryKt.WrapStory(
                    yearlyWrapResponse,
                    onShareAction,
                    onToggleAudio,
                    onBackAction,
                    isMuted,
                    onVideoCompleteAction,
                    onShowPauseOverlayAction,
                    onHidePauseOverlayAction,
                    onPageChangeAction,
                    onTogglePauseUiAction,
                    isPlaying,
                    onTogglePlayPause as (Any?) -> Unit,
                    composer,
                    YearlyWrapResponse.`$stable`
                )
                Unit
            }
        }
    }
}
