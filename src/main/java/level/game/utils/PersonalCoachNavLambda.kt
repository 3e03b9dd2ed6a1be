package level.game.utils

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_personal_coach.ui.PersonalCoachScreen
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_personal_coach.ui.components.ChatHistorySheet
import level.game.level_core.data.EventHelper
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.ui.LevelTheme
import level.game.ui.HomeViewModel
import unnamed.currentLevelContext

/**
 * Renders one of two navigation destinations, chosen by kind: 0 is the coach chat screen, any
 * other value is the chat history sheet. The navigation host supplies the composer and change
 * flags; changed is never read.
 */
class PersonalCoachNavLambda private constructor(
    val kind: Int,
    val viewModel: PersonalCoachViewModel,
    val eventHelper: EventHelper,
    val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Both public constructors take the same types, and only the argument order picks the kind.
     * navController before eventHelper gives the chat screen; eventHelper before navController
     * gives the history sheet. Swapping the arguments compiles and silently swaps the screens.
     */
    constructor(viewModel: PersonalCoachViewModel, navController: NavHostController, eventHelper: EventHelper) : this(0, viewModel, eventHelper, navController)
    constructor(viewModel: PersonalCoachViewModel, eventHelper: EventHelper, navController: NavHostController) : this(1, viewModel, eventHelper, navController)

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                val state by viewModel.uiState.collectAsState()
                val user by viewModel.userFlow.collectAsState()
                // context is used for onResume and activity clicks; localContext, the
                // composition's LocalContext, is used for permission checks and recording.
                val context = currentLevelContext
                val localContext = LocalContext.current
                // HomeViewModel is taken from the parent graph's back stack entry when there is one
                val parentRoute = entry.destination.parent?.route
                val homeViewModel: HomeViewModel =
                    if (parentRoute == null) {
                        hiltViewModel()
                    } else {
                        // remember(entry) makes the parent lookup run once per back stack entry
                        // rather than on every recomposition. If the lookup returns null,
                        // hiltViewModel() falls back to this destination's scope, which yields a
                        // different HomeViewModel from the parent graph's.
                        val parentEntry = remember(entry) { navController.getSafeBackStackEntry(parentRoute) }
                        parentEntry?.let { hiltViewModel<HomeViewModel>(it) } ?: hiltViewModel()
                    }
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on lifecycleOwner, so the observer is re-registered when the owner
                // changes. onDispose removes it so it cannot outlive the screen. Adding an
                // observer to an already-resumed lifecycle replays ON_RESUME, so onResume runs on
                // first composition as well as on every later resume.
                DisposableEffect(lifecycleOwner) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            viewModel.onResume(context)
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
                }
                // The same list is both checked and passed to onPermissionsGranted, so the
                // requested and reported permissions cannot drift apart.
                val permissions = listOf("android.permission.RECORD_AUDIO")
                val permissionHelper = rememberPermissionHelper(
                    requiredPermissions = permissions,
                    onPermissionGranted = { viewModel.onPermissionsGranted(localContext, permissions) },
                    onShowSettings = { viewModel.showSettingsDialog() },
                    onShowRationale = { viewModel.showRationaleDialog() },
                )
                // Handlers that log pass analytics values as strings, so counts, ids and enum
                // statuses are converted first. Opening history starts loadChatHistory before
                // navigating to "chat_history", so the sheet can show isHistoryLoading.
                PersonalCoachScreen(
                    onNavigateBack = { navController.popBackStack() },
                    state = state,
                    onSendMessage = {
                        viewModel.onSendMessage()
                        eventHelper.buttonClickedEvent(
                            buttonName = "Send Message Button",
                            imFrom = "User clicked on send button to send message",
                            extras = mapOf("message" to state.writtenMessage),
                        )
                    },
                    onWrittenMessageChanged = viewModel::onWrittenMessageChanged,
                    onActivityClick = { activity ->
                        eventHelper.buttonClickedEvent(
                            buttonName = "Activity Card",
                            imFrom = "User clicked on an activity suggested by the coach",
                        )
                        homeViewModel.onActivityClicked(context, activity, navController)
                    },
                    navigate = { navController.navigate(it) },
                    onCancelSupport = {
                        eventHelper.buttonClickedEvent(
                            buttonName = "Cancel Support Button",
                            imFrom = "User clicked on cancel support button to cancel current support session",
                        )
                        viewModel.cancelSupport()
                    },
                    onRetryMessage = {
                        viewModel.onRetryMessage(it)
                        eventHelper.buttonClickedEvent(
                            buttonName = "Retry Message Button",
                            imFrom = "User clicked on retry button to resend message",
                            extras = mapOf("message_id" to it.id, "status" to it.status.name),
                        )
                    },
                    onSuggestionClick = viewModel::onSuggestionClicked,
                    onToggleSuggestions = viewModel::toggleSuggestions,
                    onDismissSuggestions = viewModel::dismissSuggestions,
                    onStartRecording = {
                        eventHelper.buttonClickedEvent(
                            buttonName = "Start Recording Button",
                            imFrom = "User clicked on start recording button for voice input",
                        )
                        if (!state.isRecording) {
                            // The start event is logged even when a recording is already running,
                            // and that tap does nothing else. Without permission this only
                            // requests it; recording does not start here after a grant.
                            if (permissionHelper.hasPermissions(localContext)) {
                                viewModel.startRecording(localContext)
                            } else {
                                permissionHelper.requestPermissions()
                            }
                        }
                    },
                    onStopRecording = viewModel::stopRecording,
                    onCancelRecording = {
                        eventHelper.buttonClickedEvent(
                            buttonName = "Cancel Recording Button",
                            imFrom = "User clicked on cancel recording button to cancel current recording session",
                        )
                        viewModel.cancelRecording()
                    },
                    onOpenHistory = {
                        eventHelper.buttonClickedEvent(
                            buttonName = "Chat History Button",
                            imFrom = "User clicked on chat history button to view previous chats",
                            extras = mapOf("messages" to state.messages.size.toString()),
                        )
                        viewModel.loadChatHistory()
                        navController.navigate("chat_history")
                    },
                    onKeyboardRequestConsumed = viewModel::consumeKeyboardRequest,
                )
            }
            else -> {
                val state by viewModel.uiState.collectAsState()
                // Keyed on Unit, so the screen view is logged once each time the sheet enters
                // composition, not on recomposition.
                LaunchedEffect(Unit) {
                    eventHelper.screenViewedEvent("Chat History Sheet")
                }
                // Each sheet action logs with source "history_sheet", updates the view model, then
                // pops the back stack, so the sheet closes after a single choice.
                ChatHistorySheet(
                    suggestions = state.suggestions,
                    isLoading = state.isHistoryLoading,
                    colors = LevelTheme.colors,
                    0.dp,
                    onToggleSuggestions = {
                        eventHelper.buttonClickedEvent(
                            buttonName = "Toggle Suggestions",
                            imFrom = "User toggled suggestions visibility",
                            extras = mapOf("source" to "history_sheet"),
                        )
                        viewModel.toggleSuggestions()
                        navController.popBackStack()
                    },
                    onDismissSuggestions = {
                        eventHelper.buttonClickedEvent(
                            buttonName = "Dismiss Suggestions",
                            imFrom = "User dismissed suggestions",
                            extras = mapOf("source" to "history_sheet"),
                        )
                        viewModel.dismissSuggestions()
                        navController.popBackStack()
                    },
                    onSuggestionClick = {
                        eventHelper.buttonClickedEvent(
                            buttonName = "Suggestion Click",
                            imFrom = "User clicked on suggestion",
                            extras = mapOf("suggestion" to it.toString(), "source" to "history_sheet"),
                        )
                        viewModel.onSuggestionClicked(it)
                        navController.popBackStack()
                    },
                )
            }
        }
    }
}
