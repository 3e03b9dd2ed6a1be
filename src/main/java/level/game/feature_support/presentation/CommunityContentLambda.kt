/*
 * Renders one of five support screens inside a navigation graph, chosen by caseIndex: 0 is the
 * support main screen, 1 posts a support issue, 2 lists reported issues, 3 is the issue-submitted
 * screen, and any other value is issue detail. Each branch first obtains a SupportViewModel. It
 * uses the parent graph's back stack entry when the destination has a graph route and that entry
 * is found, and the local ViewModelStoreOwner otherwise. It then builds callbacks around
 * navController, eventHelper and that view model, and passes them to the screen. Each built value
 * is reused until one of its change flags is true, or until the value read back from composer.y()
 * is identical to the `empty` sentinel.
 */
package level.game.feature_support.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotIntStateKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryKt
import androidx.navigation.NavHostController
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import level.game.ComposeOutlines
import level.game.R
import level.game.feature_affirmation.NavControllerCallbacks
import level.game.feature_astro.presentation.NavControllerActions
import level.game.feature_diary.presentation.IssueDetailAction
import level.game.feature_diary.presentation.PostIssueSubmitAction
import level.game.feature_post_activity.presentation.StateInitializers
import level.game.feature_support.events.SupportState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import unnamed.ViewModelBiCallbacks

/**
 * The class is used as a four-argument function. navController and eventHelper are shared by every
 * branch and captured by the callbacks built there. caseIndex is fixed at construction, so each
 * instance always renders the same screen.
 */
class CommunityContentLambda(val navController: NavHostController, val eventHelper: EventHelper, val caseIndex: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any> {
    /**
     * Every branch returns Unit. The `changed` argument is not read, and the composer is only
     * forwarded. UNCHECKED_CAST is suppressed because cached values come back as Any and are cast
     * to function types before they reach the screens.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ): Any {
        // Only 0 to 3 have their own branch. Every other Int, including negatives and values above
        // 3, falls to the issue-detail branch, which also needs an IssueDetailScreen route on the
        // entry.
        when (caseIndex) {
            0 -> {
                // The SupportNavigation entry is looked up again only when entryChanged is true or
                // the value read back is identical to `empty`. Otherwise the earlier lookup result
                // is reused as it is, including a null one.
                val entryChanged = composer.M(entry)
                var supportNavEntry = composer.y()
                val empty = Composer.Companion.a
                var viewModel: ViewModel? = null
                if (entryChanged || supportNavEntry === empty) {
                    // Any exception from the lookup is turned into null, so the main screen still
                    // renders when no SupportNavigation entry is on the back stack; navigation is
                    // then null as well.
                    supportNavEntry = try {
                        navController.b(Screens.SupportNavigation::class)
                    } catch (e: Exception) {
                        null
                    }
                    composer.r(supportNavEntry)
                }
                // navigation stays null when supportEntry is null. It is passed both as an effect
                // key and as an argument to the effect, so the effect has to allow a missing
                // route.
                val supportEntry = supportNavEntry as NavBackStackEntry?
                val navigation = if (supportEntry != null) {
                    NavBackStackEntryKt.a(supportEntry, Screens.SupportNavigation::class) as Screens.SupportNavigation
                } else {
                    null
                }

                // Scope to the parent graph's entry if available, otherwise use the local owner
                composer.N(-929202176)
                // graphRoute is null when the destination is null or when the field read from it
                // is null. A null graphRoute takes the local-owner path below; a non-null one
                // tries the parent graph entry first.
                val destination = entry.b.c
                val graphRoute = if (destination != null) destination.b_2.e else null
                if (graphRoute == null) {
                    composer.N(-797652020)
                    // With no ViewModelStoreOwner provided, the branch throws
                    // IllegalStateException instead of rendering.
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    // Owners that implement HasDefaultViewModelProviderFactory supply their own
                    // defaultViewModelCreationExtras; any other owner gets CreationExtras.Empty.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    viewModel = ComposeOutlines.obtainViewModel(SupportViewModel::class.java, owner, factory, extras, composer)
                } else {
                    // The parent entry is fetched again only when routeChanged is true or the
                    // stored value is identical to `empty`. Otherwise the stored entry, or a
                    // stored null, is used again.
                    val routeChanged = ComposeOutlines.startGroupAndCheckChanged(composer, 389910387, entry)
                    var parentEntryValue = composer.y()
                    if (routeChanged || parentEntryValue === empty) {
                        parentEntryValue = navController.getSafeBackStackEntry(graphRoute)
                        composer.r(parentEntryValue)
                    }
                    val parentEntry = parentEntryValue as NavBackStackEntry?
                    if (parentEntry == null) {
                        composer.N(-797500772)
                        composer.H()
                    } else {
                        composer.N(-797500771)
                        viewModel = ComposeOutlines.obtainEntryViewModel(SupportViewModel::class.java, parentEntry,
                            HiltViewModelKt.a(parentEntry, composer), parentEntry.defaultViewModelCreationExtras, composer)
                    }
                    // Fallback for a graph route whose entry getSafeBackStackEntry did not find:
                    // the view model comes from the local owner through obtainFallbackViewModel. A
                    // view model already taken from the parent entry is kept as it is.
                    if (viewModel == null) {
                        composer.N(389917455)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        viewModel = ComposeOutlines.obtainFallbackViewModel(SupportViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.N(389915781)
                        composer.H()
                    }
                    composer.H()
                }
                // The cast assumes the obtain call that ran returned a SupportViewModel. All three
                // obtain helpers are given SupportViewModel::class.java.
                val supportViewModel = viewModel as SupportViewModel

                // state is built from supportViewModel.state. Its value is cast to SupportState
                // each time it is read below, so it must hold that type.
                val state = SnapshotStateKt.b(supportViewModel.state, composer)
                // The StateInitializers instance is built only when the stored value is identical
                // to `empty`, and is never rebuilt. It is then given to RememberSaveableKt.d with
                // an empty input array.
                var saveableInit = composer.y()
                if (saveableInit === empty) {
                    saveableInit = StateInitializers(25)
                    composer.r(saveableInit)
                }
                val saveableState = RememberSaveableKt.d(arrayOf<Any?>(), saveableInit as () -> Any?, composer, 48) as MutableState<*>

                // Boolean `or` is used, not `||`, so all five change checks run on every call even
                // after one returns true. Turning them into `||` would skip the later calls
                // whenever an earlier key changed.
                val effectKeysChanged = composer.A(supportViewModel) or composer.A(navigation) or composer.M(saveableState) or
                    composer.M(state) or composer.A(navController)
                var effect = composer.y()
                // A new effect object is built when any key changes: view model, navigation,
                // saveableState, state or navController. It captures all five, and null as its
                // last argument.
                if (effectKeysChanged || effect === empty) {
                    effect = `SupportNavigationKt$supportNavigation$1$1$1$1`(supportViewModel, navigation, saveableState, state,
                        navController, null)
                    composer.r(effect)
                }
                // The effect is handed over with Unit as the key passed to EffectsKt.e. Replacing
                // the object above is what brings in new captured values.
                EffectsKt.e(composer, Unit, effect as suspend CoroutineScope.() -> Unit)

                // Both lists are read from the current SupportState value at this call, not
                // captured. The main screen gets whatever the view model's state holds right now.
                val inProgressTickets = (state.value as SupportState).inProgressTickets
                val issueCategories = (state.value as SupportState).issueCategories
                // onNavigateBack and onSecondAction are separate NavControllerCallbacks instances
                // that differ only in their int argument. Each is rebuilt only when navController
                // changes.
                val backChanged = composer.A(navController)
                var onNavigateBack = composer.y()
                if (backChanged || onNavigateBack === empty) {
                    onNavigateBack = NavControllerCallbacks(navController, 28)
                    composer.r(onNavigateBack)
                }
                val secondChanged = composer.A(navController)
                var onSecondAction = composer.y()
                if (secondChanged || onSecondAction === empty) {
                    onSecondAction = NavControllerCallbacks(navController, 29)
                    composer.r(onSecondAction)
                }
                // onItemClick captures both eventHelper and navController, so a change in either
                // one rebuilds it.
                val itemClickChanged = composer.A(eventHelper) or composer.A(navController)
                var onItemClick = composer.y()
                if (itemClickChanged || onItemClick === empty) {
                    onItemClick = EventNavCallbacks(eventHelper, navController, 2)
                    composer.r(onItemClick)
                }
                val detailChanged = composer.A(navController)
                var onDetailClick = composer.y()
                if (detailChanged || onDetailClick === empty) {
                    onDetailClick = NavControllerActions(navController, 8)
                    composer.r(onDetailClick)
                }
                // The cached values are cast to the function types the screen expects. Their
                // runtime classes must match: no arguments for the two back-style callbacks, one
                // argument for the item and detail clicks.
                SupportMainScreen(
                    eventHelper,
                    onNavigateBack as () -> Unit,
                    onSecondAction as () -> Unit,
                    inProgressTickets,
                    issueCategories,
                    onItemClick as (Any?) -> Unit,
                    onDetailClick as (Any?) -> Unit,
                    composer,
                    EventHelper.`$stable`
                )
                return Unit
            }

            1 -> {
                // The route is read from this entry with the PostSupportIssueScreen class and cast
                // to it. If the entry does not carry that route, the cast fails before anything is
                // rendered.
                val navRoute = NavBackStackEntryKt.a(entry, Screens.PostSupportIssueScreen::class) as Screens.PostSupportIssueScreen
                composer.N(-929202176)
                val destination = entry.b.c
                var viewModel: ViewModel? = null
                // The view model lookup matches branch 0, but there is no SupportNavigation lookup
                // and no launched effect in this branch.
                val graphRoute = if (destination != null) destination.b_2.e else null
                val empty = Composer.Companion.a
                if (graphRoute == null) {
                    composer.N(-797652020)
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    viewModel = ComposeOutlines.obtainViewModel(SupportViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val routeChanged = ComposeOutlines.startGroupAndCheckChanged(composer, 389910387, entry)
                    var parentEntryValue = composer.y()
                    if (routeChanged || parentEntryValue === empty) {
                        parentEntryValue = navController.getSafeBackStackEntry(graphRoute)
                        composer.r(parentEntryValue)
                    }
                    val parentEntry = parentEntryValue as NavBackStackEntry?
                    if (parentEntry == null) {
                        composer.N(-797500772)
                        composer.H()
                    } else {
                        composer.N(-797500771)
                        viewModel = ComposeOutlines.obtainEntryViewModel(SupportViewModel::class.java, parentEntry,
                            HiltViewModelKt.a(parentEntry, composer), parentEntry.defaultViewModelCreationExtras, composer)
                    }
                    if (viewModel == null) {
                        composer.N(389917455)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        viewModel = ComposeOutlines.obtainFallbackViewModel(SupportViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.N(389915781)
                        composer.H()
                    }
                    composer.H()
                }
                val supportViewModel = viewModel as SupportViewModel
                val state = SnapshotStateKt.b(supportViewModel.state, composer)
                // Null route strings become "". For example, a route with a null helpText and
                // submitButtonText passes "" for both, while issueTypeId is passed through
                // untouched.
                val title = navRoute.title ?: ""
                val description = navRoute.description ?: ""
                val issueTypeId = navRoute.issueTypeId
                val submitButtonText = navRoute.submitButtonText ?: ""
                val helpText = navRoute.helpText ?: ""
                // value is a single SupportState snapshot taken at this call and passed to the
                // screen. The submit action gets the state holder instead, so it can read a later
                // value.
                val value = state.value as SupportState

                val onEventChanged = composer.A(supportViewModel)
                var onEventRef = composer.y()
                // The bound reference supportViewModel::onEvent is rebuilt only when the view
                // model changes. It is later cast to a one-argument function, so onEvent must take
                // one parameter.
                if (onEventChanged || onEventRef === empty) {
                    onEventRef = supportViewModel::onEvent
                    composer.r(onEventRef)
                }
                val onEvent = onEventRef as KFunction<*>

                // The submit action captures issueTypeId, the state holder, eventHelper, the view
                // model and navController. A change in any of them gives a new
                // PostIssueSubmitAction, so it never acts on a stale issue type.
                val submitChanged = composer.d(issueTypeId) or composer.M(state) or composer.A(eventHelper) or
                    composer.A(supportViewModel) or composer.A(navController)
                var onSubmit = composer.y()
                if (submitChanged || onSubmit === empty) {
                    onSubmit = PostIssueSubmitAction(issueTypeId, eventHelper, supportViewModel, state, navController)
                    composer.r(onSubmit)
                }
                val textChanged = composer.A(supportViewModel)
                var onTextChange = composer.y()
                if (textChanged || onTextChange === empty) {
                    // ViewModelCallbacks with argument 1 is the text-change handler here. Branch 2
                    // builds the same class with 0 for ticket clicks.
                    onTextChange = ViewModelCallbacks(supportViewModel, 1)
                    composer.r(onTextChange)
                }
                val retryChanged = composer.A(supportViewModel) or composer.A(navController)
                var onRetry = composer.y()
                if (retryChanged || onRetry === empty) {
                    // NavViewModelAction captures both the view model and navController. Branch 3
                    // builds one with the same two arguments for its status click.
                    onRetry = NavViewModelAction(supportViewModel, navController)
                    composer.r(onRetry)
                }
                PostSupportIssueScreen(
                    eventHelper,
                    navController,
                    title,
                    description,
                    submitButtonText,
                    helpText,
                    onSubmit as () -> Unit,
                    onTextChange as (Any?) -> Unit,
                    value,
                    onEvent as (Any?) -> Unit,
                    onRetry as () -> Unit,
                    composer,
                    EventHelper.`$stable`
                )
                return Unit
            }

            2 -> {
                // The viewModel variable has no initial value in this branch. Every path assigns
                // it, including the explicit null when the parent entry is missing, so the
                // fallback check below always has a defined value.
                composer.N(-929202176)
                val destination = entry.b.c
                val graphRoute = if (destination != null) destination.b_2.e else null
                val empty = Composer.Companion.a
                var viewModel: ViewModel?
                if (graphRoute == null) {
                    composer.N(-797652020)
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    viewModel = ComposeOutlines.obtainViewModel(SupportViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val routeChanged = ComposeOutlines.startGroupAndCheckChanged(composer, 389910387, entry)
                    var parentEntryValue = composer.y()
                    if (routeChanged || parentEntryValue === empty) {
                        parentEntryValue = navController.getSafeBackStackEntry(graphRoute)
                        composer.r(parentEntryValue)
                    }
                    val parentEntry = parentEntryValue as NavBackStackEntry?
                    if (parentEntry == null) {
                        composer.N(-797500772)
                        composer.H()
                        viewModel = null
                    } else {
                        composer.N(-797500771)
                        viewModel = ComposeOutlines.obtainEntryViewModel(SupportViewModel::class.java, parentEntry,
                            HiltViewModelKt.a(parentEntry, composer), parentEntry.defaultViewModelCreationExtras, composer)
                    }
                    if (viewModel == null) {
                        composer.N(389917455)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        viewModel = ComposeOutlines.obtainFallbackViewModel(SupportViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.N(389915781)
                        composer.H()
                    }
                    composer.H()
                }
                val supportViewModel = viewModel as SupportViewModel

                val state = SnapshotStateKt.b(supportViewModel.state, composer)

                // Only the view model and the state holder key this effect. Navigation changes do
                // not rebuild it, because it does not capture navController.
                val effectKeysChanged = composer.A(supportViewModel) or composer.M(state)
                var effect = composer.y()
                if (effectKeysChanged || effect === empty) {
                    effect = `SupportNavigationKt$supportNavigation$1$4$1$1`(supportViewModel, state, null)
                    composer.r(effect)
                }
                EffectsKt.e(composer, Unit, effect as suspend CoroutineScope.() -> Unit)

                // The back callback uses NavControllerCallbacks with 27. The submit-issue callback
                // uses EventNavCallbacks with 1, which needs both eventHelper and navController as
                // keys.
                val backChanged = composer.A(navController)
                var onNavigateBack = composer.y()
                if (backChanged || onNavigateBack === empty) {
                    onNavigateBack = NavControllerCallbacks(navController, 27)
                    composer.r(onNavigateBack)
                }
                val submitChanged = composer.A(eventHelper) or composer.A(navController)
                var onNavigateToSubmitIssue = composer.y()
                if (submitChanged || onNavigateToSubmitIssue === empty) {
                    onNavigateToSubmitIssue = EventNavCallbacks(eventHelper, navController, 1)
                    composer.r(onNavigateToSubmitIssue)
                }
                // tickets and both loading flags are read from state.value at this call. A change
                // to any of them reaches the screen only when this function runs again.
                val tickets = (state.value as SupportState).yourReportedIssues
                val ticketClickChanged = composer.A(supportViewModel)
                var onTicketClick = composer.y()
                if (ticketClickChanged || onTicketClick === empty) {
                    onTicketClick = ViewModelCallbacks(supportViewModel, 0)
                    composer.r(onTicketClick)
                }
                // onNavigateToSubmitIssue and onTicketClick are cast to one-argument functions,
                // and onNavigateBack to a no-argument one.
                YourReportedIssuesScreen(
                    eventHelper,
                    onNavigateBack as () -> Unit,
                    onNavigateToSubmitIssue as (Any?) -> Unit,
                    tickets,
                    onTicketClick as (Any?) -> Unit,
                    (state.value as SupportState).yourReportedIssuesLoading,
                    (state.value as SupportState).yourReportedLoadingMore,
                    composer,
                    EventHelper.`$stable`
                )
                return Unit
            }

            // This branch never reads the view model's state. The view model is obtained only so
            // the status click can capture it together with navController.
            3 -> {
                composer.N(-929202176)
                val destination = entry.b.c
                var viewModel: ViewModel? = null
                val graphRoute = if (destination != null) destination.b_2.e else null
                val empty = Composer.Companion.a
                if (graphRoute == null) {
                    composer.N(-797652020)
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    viewModel = ComposeOutlines.obtainViewModel(SupportViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val routeChanged = ComposeOutlines.startGroupAndCheckChanged(composer, 389910387, entry)
                    var parentEntryValue = composer.y()
                    if (routeChanged || parentEntryValue === empty) {
                        parentEntryValue = navController.getSafeBackStackEntry(graphRoute)
                        composer.r(parentEntryValue)
                    }
                    val parentEntry = parentEntryValue as NavBackStackEntry?
                    if (parentEntry == null) {
                        composer.N(-797500772)
                        composer.H()
                    } else {
                        composer.N(-797500771)
                        viewModel = ComposeOutlines.obtainEntryViewModel(SupportViewModel::class.java, parentEntry,
                            HiltViewModelKt.a(parentEntry, composer), parentEntry.defaultViewModelCreationExtras, composer)
                    }
                    if (viewModel == null) {
                        composer.N(389917455)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        viewModel = ComposeOutlines.obtainFallbackViewModel(SupportViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.N(389915781)
                        composer.H()
                    }
                    composer.H()
                }
                val supportViewModel = viewModel as SupportViewModel

                val actionChanged = composer.A(navController) or composer.A(supportViewModel)
                var onStatusClick = composer.y()
                if (actionChanged || onStatusClick === empty) {
                    onStatusClick = NavViewModelAction(supportViewModel, navController)
                    composer.r(onStatusClick)
                }
                val stable = EventHelper.`$stable`
                // The screen gets navController directly as well as the cached status-click
                // action.
                IssueSubmittedScreen(
                    eventHelper,
                    navController,
                    onStatusClick as () -> Unit,
                    composer,
                    stable
                )
                return Unit
            }

            else -> {
                // The detail route is read from the entry with the IssueDetailScreen class. Its
                // fields seed both the screen arguments and the initial values of the holders
                // below.
                val detailRoute = NavBackStackEntryKt.a(entry, Screens.IssueDetailScreen::class) as Screens.IssueDetailScreen
                composer.N(-929202176)
                val destination = entry.b.c
                var viewModel: ViewModel? = null
                val graphRoute = if (destination != null) destination.b_2.e else null
                val empty = Composer.Companion.a
                if (graphRoute == null) {
                    composer.N(-797652020)
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    viewModel = ComposeOutlines.obtainViewModel(SupportViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val routeChanged = ComposeOutlines.startGroupAndCheckChanged(composer, 389910387, entry)
                    var parentEntryValue = composer.y()
                    if (routeChanged || parentEntryValue === empty) {
                        parentEntryValue = navController.getSafeBackStackEntry(graphRoute)
                        composer.r(parentEntryValue)
                    }
                    val parentEntry = parentEntryValue as NavBackStackEntry?
                    if (parentEntry == null) {
                        composer.N(-797500772)
                        composer.H()
                    } else {
                        composer.N(-797500771)
                        viewModel = ComposeOutlines.obtainEntryViewModel(SupportViewModel::class.java, parentEntry,
                            HiltViewModelKt.a(parentEntry, composer), parentEntry.defaultViewModelCreationExtras, composer)
                    }
                    if (viewModel == null) {
                        composer.N(389917455)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        viewModel = ComposeOutlines.obtainFallbackViewModel(SupportViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.N(389915781)
                        composer.H()
                    }
                    composer.H()
                }
                val supportViewModel = viewModel as SupportViewModel

                val state = SnapshotStateKt.b(supportViewModel.state, composer)
                composer.l(AndroidCompositionLocals_androidKt.b)
                // Nullable route fields get defaults: "" for strings and an empty list for pills.
                // type, isMantis and votes are used as stored.
                val title = detailRoute.title ?: ""
                val issueRefId = detailRoute.issueRefId ?: ""
                val type = detailRoute.type
                val buttonText = detailRoute.buttonText ?: ""
                val pills = detailRoute.pills ?: emptyList()
                val issueType = detailRoute.issueType ?: ""
                val isMantis = detailRoute.isMantis
                val ticketNumber = detailRoute.ticketNumber ?: ""

                // The four holders below are built only when the stored value is identical to
                // `empty`, with no change check. They keep their first contents, so a later
                // buttonText or votes on the route does not reset them here. update starts as
                // buttonText, and selected starts as detailRoute.votes.
                var updateValue = composer.y()
                if (updateValue === empty) {
                    updateValue = SnapshotStateKt.g(buttonText)
                    composer.r(updateValue)
                }
                val update = updateValue as MutableState<*>
                var showFlagSheetValue = composer.y()
                if (showFlagSheetValue === empty) {
                    // showFlagSheet is an int holder seeded with the R.drawable.ic_thumbs_down
                    // resource id. selectedFile is a Boolean holder seeded with false.
                    showFlagSheetValue = SnapshotIntStateKt.a(R.drawable.ic_thumbs_down)
                    composer.r(showFlagSheetValue)
                }
                val showFlagSheet = showFlagSheetValue as MutableIntState
                var selectedFileValue = composer.y()
                if (selectedFileValue === empty) {
                    selectedFileValue = SnapshotStateKt.g(false)
                    composer.r(selectedFileValue)
                }
                val selectedFile = selectedFileValue as MutableState<*>
                var selectedValue = composer.y()
                if (selectedValue === empty) {
                    selectedValue = SnapshotIntStateKt.a(detailRoute.votes)
                    composer.r(selectedValue)
                }
                val selected = selectedValue as MutableIntState

                // These are read from the holders at this call. The screen gets votes from
                // selected and repliedVisible from showFlagSheet as ints, updateText from update,
                // and dismiss from selectedFile.
                val votes = selected.d()
                val value = state.value as SupportState
                val updateText = update.value as String
                val repliedVisible = showFlagSheet.d()
                val dismiss = selectedFile.value as Boolean

                val backChanged = composer.A(navController)
                var onNavigateBack = composer.y()
                if (backChanged || onNavigateBack === empty) {
                    onNavigateBack = NavControllerCallbacks(navController, 26)
                    composer.r(onNavigateBack)
                }
                // The result handler is rebuilt when buttonText, issueRefId, type, ticketNumber,
                // eventHelper or the view model changes. It gets the update, selectedFile and
                // showFlagSheet holders themselves, not their current values.
                val resolvedChanged = composer.M(buttonText) or composer.M(issueRefId) or composer.d(type) or
                    composer.M(ticketNumber) or composer.A(eventHelper) or composer.A(supportViewModel)
                var onIssueResolved = composer.y()
                if (resolvedChanged || onIssueResolved === empty) {
                    onIssueResolved = IssueDetailResultHandler(update, buttonText, issueRefId, type, ticketNumber, eventHelper,
                        supportViewModel, selectedFile, showFlagSheet)
                    composer.r(onIssueResolved)
                }
                // The current-issue action uses the same keys minus buttonText. It captures the
                // selected holder, whose value is what reaches the screen as votes.
                val currentResolvedChanged = composer.M(issueRefId) or composer.d(type) or composer.M(ticketNumber) or
                    composer.A(eventHelper) or composer.A(supportViewModel)
                var onCurrentIssueResolved = composer.y()
                if (currentResolvedChanged || onCurrentIssueResolved === empty) {
                    onCurrentIssueResolved = IssueDetailAction(issueRefId, type, ticketNumber, eventHelper, supportViewModel, selected)
                    composer.r(onCurrentIssueResolved)
                }
                val thumbsUpChanged = composer.A(supportViewModel)
                var onThumbsUp = composer.y()
                if (thumbsUpChanged || onThumbsUp === empty) {
                    // Thumbs up and thumbs down are two ViewModelActions instances that differ
                    // only in their int argument. Both are rebuilt only when the view model
                    // changes.
                    onThumbsUp = ViewModelActions(supportViewModel, 0)
                    composer.r(onThumbsUp)
                }
                val thumbsDownChanged = composer.A(supportViewModel)
                var onThumbsDown = composer.y()
                if (thumbsDownChanged || onThumbsDown === empty) {
                    onThumbsDown = ViewModelActions(supportViewModel, 1)
                    composer.r(onThumbsDown)
                }
                val retryChanged = composer.A(supportViewModel)
                var onRetry = composer.y()
                if (retryChanged || onRetry === empty) {
                    // onRetry is cast to a two-argument function, so the ViewModelBiCallbacks
                    // instance built with 18 must accept two parameters.
                    onRetry = ViewModelBiCallbacks(supportViewModel, 18)
                    composer.r(onRetry)
                }
                // Route values, holder snapshots and the SupportState value are passed in the
                // order the screen expects. onIssueResolved takes one argument, and the other
                // three actions take none.
                IssueDetailScreen(
                    eventHelper,
                    value,
                    onNavigateBack as () -> Unit,
                    title,
                    issueRefId,
                    buttonText,
                    type,
                    pills,
                    issueType,
                    votes,
                    isMantis,
                    onIssueResolved as (Any?) -> Unit,
                    onCurrentIssueResolved as () -> Unit,
                    onThumbsUp as () -> Unit,
                    onThumbsDown as () -> Unit,
                    updateText,
                    repliedVisible,
                    dismiss,
                    onRetry as (Any?, Any?) -> Unit,
                    composer,
                    EventHelper.`$stable`
                )
                return Unit
            }
        }
    }
}
