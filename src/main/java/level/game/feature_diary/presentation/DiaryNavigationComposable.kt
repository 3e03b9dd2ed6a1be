/*
 * Renders one diary screen inside a navigation graph, picked by the integer destination given at
 * construction, for the back stack entry passed to invoke. Destinations 0 to 3 get a
 * DiaryViewModel resolved through the parent graph's back stack entry, so screens under the same
 * parent route can share one view model and its state. Each of those branches collects the view
 * model's state and hands it to its screen, together with onEvent and callbacks that go back with
 * navigateUp or move on through onClickNavigateToCommonScreen or a DiaryNavigationAction.
 * Destination 4 needs no view model. A top-level factory builds a gesture callback that reports
 * leftward pans as a DiaryRecording event.
 */
package level.game.feature_diary.presentation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

// destination: 0 main, 1 history, 2 edit, 3 tag, 4 share
class DiaryNavigationComposable(
    private val destination: Int,
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
) {

    /**
     * Secondary constructor that fixes destination to 4, so an instance built this way always
     * renders the share screen.
     */
    constructor(eventHelper: EventHelper, navController: NavHostController) : this(4, navController, eventHelper)

    // Uses the view model of the back stack entry found for the parent graph's route, else the local owner's one
    @Composable
    private fun sharedDiaryViewModel(navBackStackEntry: NavBackStackEntry): DiaryViewModel {
        // A destination without a parent route cannot be looked up, so it gets the view model
        // scoped to the current owner.
        val route = navBackStackEntry.destination.parent?.route ?: return hiltViewModel<DiaryViewModel>()
        // Keyed on the entry, so the parent lookup runs again only when a different back stack
        // entry is passed in, not on every recomposition.
        val parentEntry = remember(navBackStackEntry) {
            navController.getSafeBackStackEntry(route)
        }
        // If the lookup yields null, this falls back to the view model of the current owner, and
        // that one is not shared with sibling screens.
        return parentEntry?.let { hiltViewModel<DiaryViewModel>(it) } ?: hiltViewModel<DiaryViewModel>()
    }

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // There is no else branch, so any destination outside 0 to 4 composes nothing.
        when (destination) {
            0 -> {
                // Decodes the typed route arguments of this entry; selectHistoryTab is the only
                // one used here.
                val navArgs = navBackStackEntry.toRoute<Screens.DiaryMainScreen>()
                val thisViewModel = sharedDiaryViewModel(navBackStackEntry)
                // Keyed on selectHistoryTab, so the effect runs when the screen first composes and
                // starts again only if that argument changes.
                LaunchedEffect(navArgs.selectHistoryTab) {
                    diaryNavigationHistoryTabEffect(navArgs.selectHistoryTab, thisViewModel)
                }

                // Reading value inside composition subscribes this branch, so every new state
                // emitted by the view model recomposes DiaryMainScreen.
                val state = thisViewModel.state.collectAsState().value
                // onNavigate and onNavigateToFilter are built the same way, so both forward to
                // onClickNavigateToCommonScreen with the same controller and helper.
                DiaryMainScreen(
                    eventHelper = eventHelper,
                    onBack = remember(navController) {
                        { navController.navigateUp() }
                    },
                    onNavigate = remember(navController, eventHelper) {
                        { screen, arguments ->
                            onClickNavigateToCommonScreen(screen, arguments, navController, eventHelper)
                        }
                    },
                    state = state,
                    onEvent = remember(thisViewModel) { thisViewModel::onEvent },
                    onNavigateToFilter = remember(navController, eventHelper) {
                        { screen, arguments ->
                            onClickNavigateToCommonScreen(screen, arguments, navController, eventHelper)
                        }
                    },
                )
            }
            1 -> {
                // Goes through the same parent-scoped lookup as the main screen, so both can see
                // the same state when they share a parent route.
                val thisViewModel = sharedDiaryViewModel(navBackStackEntry)
                val state = thisViewModel.state.collectAsState().value
                DiaryCommonHistoryScreen(
                    onEvent = thisViewModel::onEvent,
                    eventHelper = eventHelper,
                    onBack = remember(navController) {
                        { navController.navigateUp() }
                    },
                    uiState = state,
                    onCategorySelected = remember(thisViewModel) {
                        // Selecting a tab shows that category's entries (createNewEntryWithNullID).
                        thisViewModel::createNewEntryWithNullID
                    },
                    onNavigate = remember(navController, eventHelper) {
                        { goToScreen, arguments ->
                            onClickNavigateToCommonScreen(goToScreen, arguments, navController, eventHelper)
                        }
                    },
                )
            }
            2 -> {
                // A new LevelContext is built every time this branch composes; the same instance
                // is used as a remember key and passed on as stateHolder.
                val levelContext = LevelContext()
                val navArgs = navBackStackEntry.toRoute<Screens.DiaryEditScreen>()
                val thisViewModel = sharedDiaryViewModel(navBackStackEntry)

                // 1. İlk kaydı başlat
                LaunchedEffect(Unit) {
                    // Runs once each time the edit screen enters composition. isCbtText is true
                    // only when promptName is the literal text "null": for example "null" gives
                    // true, while "Gratitude" or an empty name gives false.
                    recordQuestion(
                        stageId = navArgs.stageId,
                        isCbtText = navArgs.promptName == "null",
                        imFrom = navArgs.imFrom,
                        eventHelper = eventHelper,
                        diaryViewModel = thisViewModel,
                        journeyId = navArgs.journeyId,
                        promptId = navArgs.promptId,
                    )
                }

                // 2. State toplama
                val state = thisViewModel.state.collectAsState()

                // 3. Navigasyon Logic'i
                val diaryEditScreenOnNavigate = remember(
                    navArgs,
                    navController,
                    eventHelper,
                    levelContext
                ) {
                    // Built once per distinct set of keys and then called as a function from
                    // onNavigate, so navigation out of the edit screen depends on the route
                    // arguments captured here.
                    DiaryNavigationAction(
                        eventHelper = eventHelper,
                        navController = navController,
                        flowType = navArgs.imFrom,
                        sourceId = navArgs.journeyId,
                        extraLabel = navArgs.stageId,
                        isPlayable = navArgs.isLastJourney,
                        fallbackName = navArgs.journeyName,
                        tagOne = navArgs.subGoal,
                        tagTwo = navArgs.subGoalName,
                        stateHolder = levelContext,
                        isRepeat = navArgs.isNewJourney,
                        isStarted = navArgs.isJourneyCompletedCall
                    )
                }

                // The edit screen also gets the raw route arguments directly, alongside the state
                // collected from the view model.
                DiaryEditScreen(
                    onNavigate = { screen -> diaryEditScreenOnNavigate(screen) },
                    state = state.value,
                    onEvent = thisViewModel::onEvent,
                    onBack = remember(navController) {
                        { navController.navigateUp() }
                    },
                    eventHelper = eventHelper,
                    imFrom = navArgs.imFrom,
                    journeyId = navArgs.journeyId,
                    journeyName = navArgs.journeyName,
                    promptId = navArgs.promptId,
                    isNewJourney = navArgs.isNewJourney,
                    isLastJourney = navArgs.isLastJourney,
                    subGoal = navArgs.subGoal,
                    subGoalName = navArgs.subGoalName,
                    isJourneyCompletedCall = navArgs.isJourneyCompletedCall
                )
            }
            3 -> {
                // The tag screen is wired like the history screen: shared view model state,
                // onEvent, common-screen navigation and navigateUp for back.
                val thisViewModel = sharedDiaryViewModel(navBackStackEntry)
                val state = thisViewModel.state.collectAsState().value
                DiaryTagScreen(
                    onNavigate = remember(eventHelper, navController) {
                        { goToScreen, arguments ->
                            onClickNavigateToCommonScreen(goToScreen, arguments, navController, eventHelper)
                        }
                    },
                    state = state,
                    onEvent = thisViewModel::onEvent,
                    onBack = remember(navController) {
                        { navController.navigateUp() }
                    },
                )
            }
            4 -> {
                // Only back navigation and the event helper are passed, because this branch holds
                // no view model or route arguments.
                ShareScreen(
                    onCloseClick = remember(navController) {
                        { navController.navigateUp() }
                    },
                    eventHelper = eventHelper,
                )
            }
        }
    }
}

// Gesture callback (centroid, pan, zoom, rotation): a pan to the left sends DiaryRecording with false
fun diaryRecordingGestureHandler(
    onEvent: (DiaryEvents) -> Unit,
    context: Context,
): (Offset, Offset, Float, Float) -> Unit = { _, pan, _, _ ->
    if (pan.x < 0.0f) {
        // Only the x part of the pan is checked, and only false is ever sent. For example, a pan
        // of (-3, 10) sends the event, while (0, 5) or (4, -2) sends nothing.
        onEvent(DiaryEvents.DiaryRecording(context, false))
    }
}
