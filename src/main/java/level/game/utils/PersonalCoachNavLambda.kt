/*
 * Supplies the content of two navigation destinations for the personal coach feature, chosen by
 * kind: the chat screen (kind 0) and the chat history sheet (kind 1). Each public constructor
 * fixes the kind, and the two are told apart only by the order of their parameters. invoke
 * receives the destination scope, back stack entry, Composer and change flags and hands them to a
 * composable lambda that renders Content. Content reads the view model's UI state and wires each
 * user action to a view model call, an analytics event through EventHelper and, for some actions,
 * a navigation step.
 */
package level.game.utils

import androidx.compose.animation.AnimatedContentScope
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.navigateToActivityDetails
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_personal_coach.ui.PersonalCoachScreen
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_personal_coach.ui.components.ChatHistorySheet
import level.game.level_core.data.EventHelper
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.ui.LevelTheme
import unnamed.currentLevelContext

class PersonalCoachNavLambda private constructor(
    val kind: Int,
    val viewModel: PersonalCoachViewModel,
    val eventHelper: EventHelper,
    val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Parameters in the order view model, controller, helper select the chat screen. Swapping the
     * last two, as in the next constructor, selects the history sheet, so the argument order at
     * the call site decides what is shown.
     */
    constructor(viewModel: PersonalCoachViewModel, navController: NavHostController, eventHelper: EventHelper) : this(0, viewModel, eventHelper, navController)
    constructor(viewModel: PersonalCoachViewModel, eventHelper: EventHelper, navController: NavHostController) : this(1, viewModel, eventHelper, navController)

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Content is wrapped in a composable lambda so that the Composer and change flags received
        // here can be forwarded through ComposableLambda.invoke. The entry passed in reaches
        // Content as backStackEntry, while the scope is not used.
        val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, backStackEntry ->
            Content(backStackEntry)
        }
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }

    @Composable
    private fun Content(entry: NavBackStackEntry) {
        // kind is fixed at construction, so a given instance always renders the same branch.
        when (kind) {
            0 -> {
                // The state is collected as Compose state, so each new UI state from the view
                // model recomposes the screen. The callbacks below read state when they run, so
                // they see the value current at click time.
                val state by viewModel.uiState.collectAsState()
                val context = currentLevelContext()
                val localContext = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the lifecycle owner, the observer is added once and removed on dispose
                // or when the owner changes, so each resume triggers one onResume call. Lifecycle
                // replays missed events to a new observer, so if the owner is already resumed,
                // onResume also runs once right after registration.
                DisposableEffect(lifecycleOwner) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            viewModel.onResume(context)
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
                }
                // The same list goes to the helper and to onPermissionsGranted, so the view model
                // is told exactly which permissions were requested and granted.
                val permissions = listOf("android.permission.RECORD_AUDIO")
                val permissionHelper = rememberPermissionHelper(
                    permissions = permissions,
                    onPermissionGranted = { viewModel.onPermissionsGranted(localContext, permissions) },
                    onPermissionDenied = { viewModel.showSettingsDialog() },
                    onShouldShowRationale = { viewModel.showRationaleDialog() },
                )
                // onNavigateBack only pops the back stack; if there is nothing to pop,
                // popBackStack returns false and nothing happens.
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
                        navigateToActivityDetails(
                            eventHelper = eventHelper,
                            imFrom = "Personal Coach",
                            subSection = "Coach Recommendation",
                            navController = navController,
                            activityResponse = activity,
                            levelContext = context,
                        )
                    },
                    // Links in the coach's answers are web addresses: they open in the browser.
                    navigate = { link ->
                        try {
                            // Uri.parse does not check the link. If no installed app can open it,
                            // ActivityNotFoundException is caught below and the tap does nothing.
                            localContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        } catch (e: ActivityNotFoundException) {
                        }
                    },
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
                            // This check is reached only when not already recording, though the
                            // click is logged before it, even if a recording is in progress. If
                            // RECORD_AUDIO is held, recording starts at once; otherwise the system
                            // request is shown and its outcome arrives through the helper
                            // callbacks above, not here.
                            if (permissionHelper.arePermissionsGranted(localContext)) {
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
                        navController.navigate(Screens.PersonalCoachHistoryScreen)
                    },
                    onKeyboardRequestConsumed = viewModel::consumeKeyboardRequest,
                )
            }
            else -> {
                // The sheet shows chatHistory with a loading flag, both taken from the view
                // model's uiState. Every action below ends with popBackStack, which removes this
                // sheet's destination.
                val state by viewModel.uiState.collectAsState()
                // Keyed on Unit, the page visit is logged once each time the sheet enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    eventHelper.pageVisitEvent("Chat History Sheet", "Personal Coach")
                }
                // Every callback logs an event with source history_sheet and then pops the back
                // stack; they differ only in the view model call. A new chat cancels the current
                // support session, close hides the history, and a conversation tap passes that
                // conversation's id and title to onHistoryConversationClicked.
                ChatHistorySheet(
                    conversations = state.chatHistory,
                    isLoading = state.isHistoryLoading,
                    colors = LevelTheme.colors,
                    0.dp,
                    onNewChat = {
                        eventHelper.buttonClickedEvent(
                            buttonName = "New Chat",
                            imFrom = "User started a new chat from the history",
                            extras = mapOf("source" to "history_sheet"),
                        )
                        viewModel.cancelSupport()
                        navController.popBackStack()
                    },
                    onClose = {
                        eventHelper.buttonClickedEvent(
                            buttonName = "Close History",
                            imFrom = "User closed the chat history",
                            extras = mapOf("source" to "history_sheet"),
                        )
                        viewModel.hideHistory()
                        navController.popBackStack()
                    },
                    onConversationClick = {
                        eventHelper.buttonClickedEvent(
                            buttonName = "History Conversation Click",
                            imFrom = "User reopened an earlier conversation",
                            extras = mapOf("conversation_id" to it.id, "source" to "history_sheet"),
                        )
                        viewModel.onHistoryConversationClicked(it.id, it.title)
                        navController.popBackStack()
                    },
                )
            }
        }
    }
}
