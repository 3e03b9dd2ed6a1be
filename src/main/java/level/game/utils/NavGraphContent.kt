/*
 * Hosts four navigation destinations (a free premium offer, a journey path, a meditation filter
 * and a splash screen) behind one callable object. Each public constructor fixes a mode number and
 * stores its two screen-specific arguments as untyped values. invoke picks the renderer by mode
 * and casts those values back to their types. The journey and splash renderers get view models
 * through sharedHiltViewModel, so screens in the same nested graph share one instance scoped to
 * the graph's back stack entry.
 */
package level.game.utils

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenState
import level.game.feature_journey.presentation.JourneyPathScreen
import level.game.feature_journey.presentation.JourneyViewModel
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.screens.FilterDestination
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.firebase.FirebaseDynamicLinkNavigator
import level.game.ui.FreePremiumScreen
import level.game.ui.HomeViewModel
import level.game.ui.SplashScreen
import unnamed.LocalLevelContext
import unnamed.currentLevelContext

/**
 * Gets the view model from the parent navigation graph's back stack entry when there is one,
 * else from the current view model store owner.
 */
@Composable
private inline fun <reified T : ViewModel> NavBackStackEntry.sharedHiltViewModel(
    navController: NavHostController,
): T {
    // A destination outside any nested graph has no parent route, so the view model falls back to
    // the current store owner.
    val graphRoute = destination.parent?.route ?: return hiltViewModel<T>()
    // Keyed on this entry, so the back stack lookup runs once per entry and not on every
    // recomposition.
    val parentEntry = remember(this) { navController.getSafeBackStackEntry(graphRoute) }
    // When the graph's entry is not on the back stack, the lookup yields null and the local store
    // is used instead.
    return parentEntry?.let { hiltViewModel<T>(it) } ?: hiltViewModel<T>()
}

/**
 * The mode and the two untyped values must match; each public constructor pairs a fixed mode with
 * argument types that invoke casts back to.
 */
class NavGraphContent private constructor(
    private val mode: Int,
    private val navController: NavHostController,
    private val homeState: HomeScreenState,
    private val eventHelper: EventHelper,
    private val primary: Any,
    private val extra: Any,
) {
    /**
     * Mode 1 stores onNavigate as primary and onOpenChat as extra.
     */
    constructor(
        navController: NavHostController,
        onNavigate: (Any) -> Unit,
        homeState: HomeScreenState,
        eventHelper: EventHelper,
        onOpenChat: (Any) -> Unit,
    ) : this(1, navController, homeState, eventHelper, onNavigate, onOpenChat)

    /**
     * Mode 3 stores the coroutine scope as primary and the intent as extra.
     */
    constructor(
        navController: NavHostController,
        eventHelper: EventHelper,
        scope: CoroutineScope,
        intent: Intent,
        homeState: HomeScreenState,
    ) : this(3, navController, homeState, eventHelper, scope, intent)

    /**
     * Mode 0 stores onShown as primary and onBack as extra.
     */
    constructor(
        onShown: () -> Unit,
        eventHelper: EventHelper,
        onBack: () -> Unit,
        navController: NavHostController,
        homeState: HomeScreenState,
    ) : this(0, navController, homeState, eventHelper, onShown, onBack)

    /**
     * Mode 2 stores the meditation view model as primary and onOpen as extra.
     */
    constructor(
        viewModel: MeditationViewModel,
        homeState: HomeScreenState,
        eventHelper: EventHelper,
        navController: NavHostController,
        onOpen: (Any) -> Unit,
    ) : this(2, navController, homeState, eventHelper, viewModel, onOpen)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Any mode other than 0, 1 or 2 renders the splash screen.
        when (mode) {
            0 -> renderFreePremium(primary as () -> Unit, extra as () -> Unit, entry)
            1 -> renderJourney(primary as (Any) -> Unit, extra as (Any) -> Unit, scope, entry)
            2 -> renderFilter(primary as MeditationViewModel, scope, entry, extra as (Any) -> Unit)
            else -> renderSplash(primary as CoroutineScope, extra as Intent, entry)
        }
    }

    @Composable
    private fun renderFreePremium(onShown: () -> Unit, onBack: () -> Unit, entry: NavBackStackEntry) {
        // A route without freeDays counts as 0, which selects the home state's value below.
        val freeDays = entry.toRoute<Screens.ChurnedPremiumScreen>().freeDays ?: 0
        // Keyed on freeDays, so onShown runs once when the screen first composes and again only if
        // the route value changes.
        LaunchedEffect(freeDays) {
            onShown()
        }
        val items = listOf(
            "Unlock all expert courses for overthinking, spirituality, stress & anxiety",
            "700+ meditations, mantras & breathwork from world class experts",
            "150+ sleep meditations & stories for relaxing sleep",
            "AI Personal coach and personalised Journeys for unlimited guidance",
            "60+ yoga & workouts for a fitter you",
            "Journal to express your feelings",
        )
        // Back and the free trial both run onBack, then leave the screen for the one beneath (Today).
        FreePremiumScreen(
            onBack = {
                onBack()
                navController.popBackStack()
            },
            // Without a value from the route, the home state's value is shown
            count = if (freeDays == 0) homeState.designRatingText.toIntOrNull() ?: 0 else freeDays,
            benefits = items,
            onDoneClicked = {
                onBack()
                navController.popBackStack()
            },
        )
    }

    @Composable
    private fun renderJourney(
        onNavigate: (Any) -> Unit,
        onOpenChat: (Any) -> Unit,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val journeyViewModel: JourneyViewModel = entry.sharedHiltViewModel(navController)
        // The State object is kept apart from the delegated value, so loadJourneyWithGoals and
        // ClickNavigator3 can read its current value later.
        val journeyState = journeyViewModel.state.collectAsState()
        val state by journeyState
        // Each field decodes the route arguments again.
        val journeyId = entry.toRoute<Screens.JourneyScreen>().journeyId
        val subGoalId = entry.toRoute<Screens.JourneyScreen>().subGoalId
        val screenName = entry.toRoute<Screens.JourneyScreen>().screenName
        val redirectRoute = entry.toRoute<Screens.JourneyScreen>().redirectRoute
        val shouldRefresh = entry.toRoute<Screens.JourneyScreen>().shouldRefresh
        entry.sharedHiltViewModel<HomeViewModel>(navController)
        // For example, "abc" and "-3" both map to 0 or less and redirect, "12" shows the path, and
        // a blank id also shows the path because the blank check fails.
        if ((journeyId.toIntOrNull() ?: 0) <= 0 && journeyId.isNotBlank()) {
            // The id is not a positive number, so the journey path is not shown
            LaunchedEffect(Unit) {
                // Runs once when this branch enters composition, so recompositions do not navigate
                // again.
                navController.navigate(redirectRoute)
            }
        } else {
            val audioViewModel: AudioViewModel = hiltViewModel()
            val context = LocalLevelContext.current
            // Keyed on Unit, so it seeks backward only once while this branch stays composed.
            LaunchedEffect(Unit) {
                audioViewModel.seekBackward()
            }
            // Seeks forward on first composition and again each time isNewJourney changes.
            LaunchedEffect(state.journeyItem.isNewJourney) {
                audioViewModel.seekForward()
            }
            // Read during composition, so a premium change recomposes and restarts the loading
            // effect below.
            val isPremium = context.isPremium.value
            // Loading restarts whenever premium status, the refresh flag, the journey id or the
            // screen name changes. The rate dialog flag is read at launch and is not a key.
            LaunchedEffect(isPremium, shouldRefresh, journeyId, screenName) {
                // onNavigate is the home graph's event handler (AppNavGraph hands onEvent here).
                loadJourneyWithGoals(context.showRateDialog.value, shouldRefresh, journeyId, subGoalId, context, onNavigate, journeyViewModel, journeyState)
            }
            LaunchedEffect(shouldRefresh, state.journeyItem) {
            }
            JourneyPathScreen(
                subGoalItems = homeState.journeyGoals?.data ?: emptyList(),
                eventHelper = eventHelper,
                journeyType = journeyId,
                screen = screenName,
                onEvent = journeyViewModel::onEvent,
                onLockJourneyClicked = {

                },
                journeyItem = state.journeyItem,
                onPlayAudioClicked = { id, headers, domain ->

                },
                state = state,
                increaseJourneyRreFill = { journeyId, newFillValue ->

                },
                onNewJourneyScheduled = { journeyId ->

                },
                onSeamlessUpdateReminderTime = {

                },
                endJourney = {

                },
                isJourneyExpanded = false,
                onResetJourney = {},
                onChurnedUser = homeState.isChurnedUser,
                onNavigateToJourneyChat = {},
                onUpdateJourneyPressed = ClickNavigator3(navController, eventHelper, journeyState, onNavigate),
                onNavigateToCompleteProfilePage = { pageCredit, pageName -> }
            )
        }
    }

    @Composable
    private fun renderFilter(
        viewModel: MeditationViewModel,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        onOpen: (Any) -> Unit,
    ) {
        // FilterScreen is of this version in FilterDestination (the filter route's destination, same values).
        FilterDestination(viewModel, eventHelper, navController, { onOpen(it) }, entry)
    }

    @Composable
    private fun renderSplash(scope: CoroutineScope, intent: Intent, entry: NavBackStackEntry) {
        // The home view model comes from the parent graph's store, so it is the same instance the
        // journey screen gets.
        val homeViewModel: HomeViewModel = entry.sharedHiltViewModel(navController)
        val context = LocalLevelContext.current
        // remember keeps a single navigator instance across recompositions.
        val launchedRef = remember { FirebaseDynamicLinkNavigator() }
        // Also remembered, so the flag keeps its value across recompositions but not across
        // configuration changes, unlike rememberSaveable.
        val onRoot = remember { mutableStateOf(false) }
        SplashScreen(eventHelper) {
        }
    }
}
