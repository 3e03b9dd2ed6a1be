package level.game.utils

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import level.game.feature_support.presentation.SupportNavigationAction
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.level_core.yearly_wrap.screens.WrapStory
import level.game.navigateToPayment
import level.game.ui.CommunityChatsScreen

/*
 * ComposableRouteContent.kt (the lowered content of these routes) also holds the My Subscription branch, whose
 * screen (money's SubscriptionScreen) is not in the build, so it stays out (README, parts left out); its WhatsApp community (kind 1) and yearly wrap
 * (kind 5) branches are these destinations, with the same values.
 */

/**
 * The WhatsApp community page: the chat script plays once; once the user has seen it, it opens at its end.
 */
@Composable
fun WhatsAppCommunityDestination(navController: NavHostController, eventHelper: EventHelper) {
    val todayViewModel: TodayViewModel = hiltViewModel()
    val screenState = todayViewModel.screenState.collectAsState()
    val user = todayViewModel.userState.collectAsState().value
    val onBack = remember(navController) { SupportNavigationAction(navController, 22) }
    // The end of the script marks the messages as seen (kept in preferences).
    val onMessagesSeen = remember(todayViewModel) { { todayViewModel.onCommunityMessageSeen() } }
    val onJoin = remember(eventHelper, navController) { NavigationEventAction(eventHelper, navController, 12) }
    CommunityChatsScreen(
        eventHelper,
        { onBack() },
        user,
        screenState.value.areCommunityMessagesSeen,
        onMessagesSeen,
        onJoin
    )
}

/**
 * The yearly wrap stories: the wrap starts and its music is prepared once; back records a skip; the audio pauses
 * while the app is paused.
 */
@Composable
fun YearlyWrapDestination(navController: NavHostController, viewModel: YearlyWrapViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // GUESS: the lowered effect (LifecycleDisposableEffect kind 4) exists nowhere; the wrap's music stops with the app.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) viewModel.toggleBgAudio(false)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val context = LocalContext.current
    val onBackPressed = remember(viewModel, navController) { YearlyWrapBackAction(viewModel, navController, 0) }
    BackHandler { onBackPressed.invoke() }
    // Keyed on Unit: the wrap is started once when the destination enters composition.
    LaunchedEffect(Unit) { YearlyWrapStarter(viewModel)() }
    val uiState = viewModel.uiState.collectAsState()
    val onClose = remember(viewModel, navController) { YearlyWrapBackAction(viewModel, navController, 1) }
    WrapStory(
        uiState.value.yearlyWrapResponse,
        { bitmap, withLink -> viewModel.onShare(context, bitmap, withLink) },
        YearlyWrapAudioToggle(viewModel),
        { onClose.invoke() },
        uiState.value.isAudioPlaying,
        // The wrap's offer page: the audio stops and the payment page opens with the wrap's offer (GUESS: the
        // lowered action WrapStateAction(5, ..) exists nowhere).
        {
            viewModel.stopAudio()
            navController.safePopBackStack()
            navigateToPayment("Yearly Wrap", uiState.value.yearlyWrapResponse?.offerId, 13, navController)
        },
        { viewModel.wrapCompleted() },
        { viewModel.wrapSkipped() },
        YearlyWrapPageCallback(viewModel, 0),
        { viewModel.toggleMute() },
        uiState.value.isPlaying,
        YearlyWrapPageCallback(viewModel, 1),
    )
}
