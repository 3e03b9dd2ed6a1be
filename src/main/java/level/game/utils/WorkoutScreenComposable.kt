/*
 * Shows one of two workout destinations in a navigation graph. When id is 0 it reads
 * Screens.WorkoutSeriesDetailsScreen arguments and shows WorkoutSeriesScreen; otherwise it reads
 * Screens.WorkoutDetailsScreen arguments and shows SingleWorkoutDetailScreen. Both branches take
 * the same path: resolve a BodySectionViewModel, read one of its screen flows as state, remember a
 * load block and a dialog block and pass them to EffectsKt.e, then build the screen's callbacks
 * and hand them to the screen with the state. Every effect block and callback is kept in the
 * composer's remembered slots and rebuilt only when a value it captures changes, so the order of
 * group starts, ends and remembered reads must stay as shown.
 */
package level.game.utils

import actions.RouteEventAction
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlin.reflect.KFunction
import level.game.ComposeSupport
import level.game.feature_astro.presentation.NavControllerAction
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.screens.NavigationFlagAction
import level.game.feature_body.presentation.screens.SingleWorkoutDetaiScreenKt
import level.game.feature_body.presentation.screens.WorkoutSeriesScreenKt
import level.game.feature_body.presentation.screens.WorkoutStartAction
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.feature_body.presentation.states.WorkoutSeriesScreenState
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import unnamed.LocalLevelContext

/**
 * Content of the workout series details destination (id 0) and of the workout details destination
 * (any other id).
 *
 * @param navController          the NavHostController used for navigating from the content
 * @param bodySectionViewModel   body section view model handed to the dialog effect
 * @param meditationViewModel    meditation view model handed to the dialog effect
 * @param eventHelper            passed to the screens and their actions
 * @param id                     selects which destination is shown
 */
class WorkoutScreenComposable(
    @JvmField val navController: NavHostController,
    @JvmField val bodySectionViewModel: BodySectionViewModel,
    @JvmField val meditationViewModel: MeditationViewModel,
    @JvmField val eventHelper: EventHelper,
    @JvmField val id: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Runs on each composition of the destination, with the entry that holds the route arguments
     * and the composer that owns all remembered values below.
     */
    override fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        integer: Int
    ) {
        // The branch is chosen by the constructor's id, not by the route. For example, id 0 shows
        // series details, while id 1 or -1 falls through to the single workout details branch.
        when (id) {
            0 -> {
                // toRoute decodes the entry's arguments into the route class. Each field is copied
                // into a local so it can be passed to changed() on its own when keying the
                // callbacks below.
                val args = backStackEntry.toRoute<Screens.WorkoutSeriesDetailsScreen>()
                val seriesFromDeeplink = args.isFromDeeplink
                val seriesId = args.seriesId
                val imFrom = args.imFrom
                val subSection = args.subSection
                val JourneyId = args.journeyId
                val journeyName = args.journeyName
                val stageId = args.stageId
                val isNewJourney = args.isNewJourney
                val isLastJourney = args.isLastJourney
                val subGoal = args.subGoal
                val subGoalName = args.subGoalName
                val fromJourneysList = args.isFromJourneysList
                // This outer replace group wraps the view model lookup and uses the same key in
                // both branches.
                composer.startReplaceGroup(-929202176)
                // A null parent route means the destination has no enclosing graph route, so the
                // view model is requested from the nearest LocalViewModelStoreOwner.
                val parentRoute = backStackEntry.destination.parent?.route
                val empty = Composer.Empty
                // the view model is taken from the parent graph's entry when there is one
                var viewModel: ViewModel?
                if (parentRoute == null) {
                    composer.startReplaceGroup(-797652020)
                    // Resolving the owner fails at once with IllegalStateException when none is
                    // provided, instead of going on without one.
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    // Owners that implement HasDefaultViewModelProviderFactory supply their own
                    // creation extras; any other owner gets CreationExtras.Empty.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    viewModel = ComposeSupport.ownerViewModel(BodySectionViewModel::class.java, owner, factory, extras, composer)
                } else {
                    // The parent entry lookup is remembered with backStackEntry as its key. It
                    // runs on first composition, when the slot still holds Composer.Empty, and
                    // again only when a different entry is composed.
                    val entryChanged = ComposeSupport.startGroupChanged(composer, 389910387, backStackEntry)
                    var parentEntry = composer.rememberedValue()
                    if (entryChanged || parentEntry === empty) {
                        parentEntry = navController.getSafeBackStackEntry(parentRoute)
                        composer.updateRememberedValue(parentEntry)
                    }
                    val parentBackStackEntry = parentEntry as NavBackStackEntry?
                    if (parentBackStackEntry == null) {
                        // getSafeBackStackEntry can yield null. The null and non-null outcomes
                        // open groups with different keys, so the composer can tell which one ran
                        // between recompositions.
                        composer.startReplaceGroup(-797500772)
                        composer.endReplaceGroup()
                        viewModel = null
                    } else {
                        composer.startReplaceGroup(-797500771)
                        viewModel = ComposeSupport.entryViewModel(
                            BodySectionViewModel::class.java,
                            parentBackStackEntry,
                            HiltViewModelKt.a(parentBackStackEntry, composer),
                            parentBackStackEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    // When the parent lookup gives no view model, this falls back to the local
                    // owner. The screen then still gets a BodySectionViewModel, for example when
                    // the parent route is set but its entry is not found.
                    if (viewModel == null) {
                        composer.startReplaceGroup(389917455)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        viewModel = ComposeSupport.fallbackViewModel(BodySectionViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.startReplaceGroup(389915781)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                // Each path above ends with a view model or an exception. This cast throws if the
                // factory produced a different type.
                val bodySectionViewModel = viewModel as BodySectionViewModel
                // seriesScreenFlow is turned into a state. Its value is cast to
                // WorkoutSeriesScreenState wherever it is read, and the same state object is
                // captured by the load and dialog blocks.
                val state = SnapshotStateKt.b(bodySectionViewModel.seriesScreenFlow, composer)

                // The load block is rebuilt when the view model instance, the state object, the
                // series id or the deeplink flag changes. changed() compares by equality and
                // changedInstance() by identity. The infix or does not short-circuit, so every key
                // is checked and recorded on each pass.
                val loadChanged = composer.changedInstance(bodySectionViewModel) or composer.changed(state) or
                    composer.changed(seriesId) or composer.changed(seriesFromDeeplink)
                var loadEffect = composer.rememberedValue()
                if (loadChanged || loadEffect === empty) {
                    loadEffect = `LevelNavGraphKt$LevelNavGraph$9$2$1$55$1$1`(bodySectionViewModel, seriesId, seriesFromDeeplink, state, null)
                    composer.updateRememberedValue(loadEffect)
                }
                EffectsKt.e(composer, Unit, loadEffect as Function2<*, *, *>)

                // Both values come from composition locals. Both are captured by the dialog block,
                // and levelContext is also captured by the item click action.
                val levelContext: LevelContext = composer.consume(LocalLevelContext)
                val context: Context = composer.consume(LocalContext)
                // isAutoDndDialogVisible is the dialog effect's key, so the key flips whenever the
                // visibility flips, for example from false to true as the dialog opens.
                val isDialogOpened = (state.value as WorkoutSeriesScreenState).isAutoDndDialogVisible

                // The dialog block is rebuilt when the state object, either composition local, the
                // view model field or the meditation view model changes.
                val dialogChanged = composer.changed(state) or composer.changedInstance(levelContext) or
                    composer.changedInstance(this.bodySectionViewModel) or composer.changedInstance(context) or
                    composer.changedInstance(meditationViewModel)
                var dialogEffect = composer.rememberedValue()
                if (dialogChanged || dialogEffect === empty) {
                    dialogEffect = `LevelNavGraphKt$LevelNavGraph$9$2$1$55$2$1`(levelContext, state, this.bodySectionViewModel, context, meditationViewModel, null)
                    composer.updateRememberedValue(dialogEffect)
                }
                EffectsKt.e(composer, isDialogOpened, dialogEffect as Function2<*, *, *>)

                // url of the category the first series item belongs to
                val defaultCategoryUrl = (SnapshotStateKt.b(bodySectionViewModel.mainScreenFlow, composer).value as BodyMainScreenState).allWorkouts.find {
                    // The first series item is read with firstOrNull(). With an empty series, each
                    // workout's category is compared with null. When no workout matches, the url
                    // falls back to an empty string.
                    it.category == (state.value as WorkoutSeriesScreenState).seriesItems.firstOrNull()?.category
                }?.categoryUrl ?: ""

                val seriesState = state.value as WorkoutSeriesScreenState
                // The bound reference to onEvent is remembered per view model instance, so the
                // screen gets the same function object on every recomposition until the view model
                // changes.
                val eventChanged = composer.changedInstance(bodySectionViewModel)
                var onEvent = composer.rememberedValue()
                if (eventChanged || onEvent === empty) {
                    onEvent = bodySectionViewModel::onEvent
                    composer.updateRememberedValue(onEvent)
                }
                val onEventFunction = onEvent as KFunction<*>

                // The back action captures only eventHelper and navController, so a new one is
                // built only when one of those instances changes.
                val backChanged = composer.changedInstance(eventHelper) or composer.changedInstance(navController)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === empty) {
                    onBack = EventNavigationAction(eventHelper, navController, 13)
                    composer.updateRememberedValue(onBack)
                }
                val onBackFunction = onBack as Function0<*>
                val onEventCallback = onEventFunction as Function1<*, *>

                // The item click action captures thirteen values: every journey-related route
                // argument plus eventHelper, levelContext and navController. A change in any of
                // them yields a new action holding the current values.
                val clickChanged = composer.changedInstance(eventHelper) or composer.changed(JourneyId) or
                    composer.changed(subSection) or composer.changed(stageId) or composer.changed(imFrom) or
                    composer.changed(journeyName) or composer.changed(subGoal) or composer.changed(subGoalName) or
                    composer.changedInstance(levelContext) or composer.changedInstance(navController) or
                    composer.changed(isNewJourney) or composer.changed(isLastJourney) or composer.changed(fromJourneysList)
                var onItemClick = composer.rememberedValue()
                if (clickChanged || onItemClick === empty) {
                    onItemClick = SeriesWorkoutClickAction(
                        eventHelper, JourneyId, subSection, stageId, imFrom, journeyName, subGoal, subGoalName,
                        levelContext, navController, isNewJourney, isLastJourney, fromJourneysList
                    )
                    composer.updateRememberedValue(onItemClick)
                }
                val onItemClickFunction = onItemClick as Function1<*, *>

                // The close action is keyed on the two values it captures, navController and the
                // series deeplink flag.
                val closeChanged = composer.changedInstance(navController) or composer.changed(seriesFromDeeplink)
                var onClose = composer.rememberedValue()
                if (closeChanged || onClose === empty) {
                    onClose = NavigationFlagAction(navController, seriesFromDeeplink, 3)
                    composer.updateRememberedValue(onClose)
                }
                val onCloseFunction = onClose as Function0<*>

                // The navigate action captures only navController and is rebuilt only when that
                // instance changes.
                val navigateChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navigateChanged || onNavigate === empty) {
                    onNavigate = NavControllerAction(navController, 13)
                    composer.updateRememberedValue(onNavigate)
                }

                // The packed Int at the end holds stability bits for EventHelper and
                // WorkoutSeriesScreenState, shifted by 3 and 9 into their parameter slots.
                // workoutStateMap and workoutProgressMap are read from the view model and passed
                // through without being remembered.
                WorkoutSeriesScreenKt.WorkoutSeriesScreen(
                    defaultCategoryUrl,
                    eventHelper,
                    onBackFunction,
                    seriesState,
                    onEventCallback,
                    onItemClickFunction,
                    bodySectionViewModel.workoutStateMap,
                    bodySectionViewModel.workoutProgressMap,
                    onCloseFunction,
                    onNavigate as Function1<*, *>,
                    seriesId,
                    composer,
                    EventHelper.`$stable` shl 3 or WorkoutSeriesScreenState.`$stable` shl 9
                )
            }

            else -> {
                // Mirrors the series branch, but takes its arguments from
                // Screens.WorkoutDetailsScreen and its state from singleWorkoutFlow.
                val args = backStackEntry.toRoute<Screens.WorkoutDetailsScreen>()
                val imFrom = args.imFrom
                val singleWorkoutDeeplink = args.isFromDeeplink
                val subSection = args.subSection

                // seriesDeeplink holds the route's isFromDownloads flag. The route's
                // isFromDeeplink is singleWorkoutDeeplink here and feeds only the back action.
                val seriesDeeplink = args.isFromDownloads
                // seriesId here is the route's activityId and keys the load block. parentSeriesId
                // holds the route's seriesId and reaches only the start action.
                val seriesId = args.activityId
                val journeyId = args.journeyId
                val journeyName = args.journeyName

                val stageId = args.stageId
                val parentSeriesId = args.seriesId
                val isNewJourney = args.isNewJourney
                val isLastJourney = args.isLastJourney

                val subGoal = args.subGoal
                val subGoalName = args.subGoalName
                val fromJourneysList = args.isFromJourneysList
                // The view model lookup below repeats the series branch step by step, including
                // its group keys and its fallback to the local owner.
                composer.startReplaceGroup(-929202176)
                val parentRoute = backStackEntry.destination.parent?.route
                val empty = Composer.Empty
                // the view model is taken from the parent graph's entry when there is one
                var viewModel: ViewModel?
                if (parentRoute == null) {
                    composer.startReplaceGroup(-797652020)
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    viewModel = ComposeSupport.ownerViewModel(BodySectionViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val entryChanged = ComposeSupport.startGroupChanged(composer, 389910387, backStackEntry)
                    var parentEntry = composer.rememberedValue()
                    if (entryChanged || parentEntry === empty) {
                        parentEntry = navController.getSafeBackStackEntry(parentRoute)
                        composer.updateRememberedValue(parentEntry)
                    }
                    val parentBackStackEntry = parentEntry as NavBackStackEntry?
                    if (parentBackStackEntry == null) {
                        composer.startReplaceGroup(-797500772)
                        composer.endReplaceGroup()
                        viewModel = null
                    } else {
                        composer.startReplaceGroup(-797500771)
                        viewModel = ComposeSupport.entryViewModel(
                            BodySectionViewModel::class.java,
                            parentBackStackEntry,
                            HiltViewModelKt.a(parentBackStackEntry, composer),
                            parentBackStackEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    if (viewModel == null) {
                        composer.startReplaceGroup(389917455)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        viewModel = ComposeSupport.fallbackViewModel(BodySectionViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        composer.startReplaceGroup(389915781)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                val bodySectionViewModel = viewModel as BodySectionViewModel
                val state = SnapshotStateKt.b(bodySectionViewModel.singleWorkoutFlow, composer)

                // Unlike the series branch, this load block captures neither the state nor a
                // deeplink flag, so only a new view model or activity id rebuilds it.
                val loadChanged = composer.changedInstance(bodySectionViewModel) or composer.changed(seriesId)
                var loadEffect = composer.rememberedValue()
                if (loadChanged || loadEffect === empty) {
                    loadEffect = `LevelNavGraphKt$LevelNavGraph$9$2$1$56$1$1`(bodySectionViewModel, seriesId, null)
                    composer.updateRememberedValue(loadEffect)
                }
                EffectsKt.e(composer, Unit, loadEffect as Function2<*, *, *>)

                val levelContext: LevelContext = composer.consume(LocalLevelContext)
                val context: Context = composer.consume(LocalContext)
                // isDndModeOn serves as the dialog effect's key here, where the series branch uses
                // isAutoDndDialogVisible.
                val isDialogOpened = (state.value as SingleWorkoutScreenState).isDndModeOn

                val dialogChanged = composer.changed(state) or composer.changedInstance(levelContext) or
                    composer.changedInstance(this.bodySectionViewModel) or composer.changedInstance(context) or
                    composer.changedInstance(meditationViewModel)
                var dialogEffect = composer.rememberedValue()
                if (dialogChanged || dialogEffect === empty) {
                    dialogEffect = `LevelNavGraphKt$LevelNavGraph$9$2$1$56$2$1`(levelContext, state, this.bodySectionViewModel, context, meditationViewModel, null)
                    composer.updateRememberedValue(dialogEffect)
                }
                EffectsKt.e(composer, isDialogOpened, dialogEffect as Function2<*, *, *>)

                // url of the category the shown workout belongs to
                val categoryUrl = (SnapshotStateKt.b(bodySectionViewModel.mainScreenFlow, composer).value as BodyMainScreenState).allWorkouts.find {
                    // Through the safe calls, a missing singleWorkoutData or workout compares each
                    // category with null. When nothing matches, the url falls back to an empty
                    // string.
                    it.category == (state.value as SingleWorkoutScreenState).singleWorkoutData?.workout?.category
                }?.categoryUrl ?: ""

                val singleWorkoutScreenState = state.value as SingleWorkoutScreenState
                val eventChanged = composer.changedInstance(bodySectionViewModel)
                var onEvent = composer.rememberedValue()
                if (eventChanged || onEvent === empty) {
                    onEvent = bodySectionViewModel::onEvent
                    composer.updateRememberedValue(onEvent)
                }
                val onEventFunction = onEvent as KFunction<*>
                // The comparison is exact and case-sensitive; any other imFrom value gives false.
                val isImFromDfad = imFrom == "DFAD"
                val onEventCallback = onEventFunction as Function1<*, *>

                // The start action captures seventeen values, more than any other callback here,
                // including the state object itself. A change in any one of them builds a new
                // action.
                val startChanged = composer.changed(journeyId) or composer.changed(subSection) or
                    composer.changed(parentSeriesId) or composer.changed(seriesId) or
                    composer.changedInstance(eventHelper) or composer.changed(imFrom) or composer.changed(journeyName) or
                    composer.changed(subGoal) or composer.changed(subGoalName) or composer.changed(state) or
                    composer.changedInstance(levelContext) or composer.changedInstance(navController) or
                    composer.changed(seriesDeeplink) or composer.changed(stageId) or composer.changed(isNewJourney) or
                    composer.changed(isLastJourney) or composer.changed(fromJourneysList)
                var onStart = composer.rememberedValue()
                if (startChanged || onStart === empty) {
                    onStart = WorkoutStartAction(
                        journeyId, subSection, parentSeriesId, seriesId, eventHelper, imFrom, journeyName, subGoal,
                        subGoalName, levelContext, navController, seriesDeeplink, stageId, isNewJourney, isLastJourney,
                        fromJourneysList, state
                    )
                    composer.updateRememberedValue(onStart)
                }
                // It is passed to the screen as a function of ten parameters, so the screen
                // supplies ten values each time it starts a workout.
                val onStartFunction = onStart as Function10<*, *, *, *, *, *, *, *, *, *, *>

                // The back action is keyed on exactly the four values it captures: navController,
                // singleWorkoutDeeplink, imFrom and eventHelper.
                val backChanged = composer.changedInstance(navController) or composer.changed(singleWorkoutDeeplink) or
                    composer.changed(imFrom) or composer.changedInstance(eventHelper)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === empty) {
                    onBack = RouteEventAction(5, navController, imFrom, eventHelper, singleWorkoutDeeplink)
                    composer.updateRememberedValue(onBack)
                }
                val onBackFunction = onBack as Function0<*>

                // This close action has the same captures as the series branch's back action, but
                // is built with a different integer argument.
                val closeChanged = composer.changedInstance(eventHelper) or composer.changedInstance(navController)
                var onClose = composer.rememberedValue()
                if (closeChanged || onClose === empty) {
                    onClose = EventNavigationAction(eventHelper, navController, 0)
                    composer.updateRememberedValue(onClose)
                }
                val onCloseFunction = onClose as Function0<*>

                // The navigate action captures only navController, as in the series branch, with a
                // different integer argument.
                val navigateChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navigateChanged || onNavigate === empty) {
                    onNavigate = NavControllerAction(navController, 11)
                    composer.updateRememberedValue(onNavigate)
                }

                // The screen gets the isFromDownloads flag as seriesDeeplink and the DFAD
                // comparison as a boolean. Stability bits for EventHelper and
                // SingleWorkoutScreenState are shifted by 3 and 6 into the packed Int, followed by
                // a trailing 0.
                SingleWorkoutDetaiScreenKt.SingleWorkoutDetailScreen(
                    categoryUrl,
                    eventHelper,
                    singleWorkoutScreenState,
                    onEventCallback,
                    onStartFunction,
                    seriesDeeplink,
                    onBackFunction,
                    onCloseFunction,
                    isImFromDfad,
                    onNavigate as Function1<*, *>,
                    composer,
                    EventHelper.`$stable` shl 3 or SingleWorkoutScreenState.`$stable` shl 6,
                    0
                )
            }
        }
    }
}
