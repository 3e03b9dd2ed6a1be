package level.game.feature_media_player.audio.presentation

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_downloads.presentation.DownloadsViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime
import level.game.level_core.extensions.safePopBackStack

/*
 * Content of the player destinations (ComposableDestinations.AudioPlayerScreen / Offline*Player,
 * MusicPlayerScreen, SleepPlayerScreen): each finds the activity its route names, starts it on the
 * activity's shared AudioViewModel unless it is already the one playing, and shows LevelPlayerScreen.
 */

/**
 * Shows the player for [activity] on the activity-scoped AudioViewModel. A null [activity] shows
 * whatever is loaded; an activity that is not the one playing is loaded and started.
 */
@Composable
fun AudioPlayerRoute(
    navController: NavHostController,
    eventHelper: EventHelper,
    activity: ActivityResponse?,
    imFrom: String,
    subSection: String,
    isOffline: Boolean = false,
    timerLabel: String? = null,
    onTimerChange: ((AudioStoppageTime?) -> Unit)? = null,
) {
    val context = LocalContext.current
    // One AudioViewModel per activity, shared with the mini player and the list screens.
    val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
    val states by audioViewModel.playerStatesFlow.collectAsState()

    LaunchedEffect(activity?.id) {
        if (activity != null && !audioViewModel.isPlayingActivity(activity.id.toString())) {
            audioViewModel.loadActivityData(
                activityResponse = activity,
                context = context,
                mImFrom = imFrom,
                mSubSection = subSection,
                seriesId = activity.seriesId?.toString().orEmpty(),
                isOffline = isOffline,
            )
        }
    }

    LevelPlayerScreen(
        index = activity?.activityType ?: 0,
        isPlaying = states.isPlaying,
        activity = activity,
        states = states,
        imageUrl = activity?.insideImage.orEmpty(),
        subtitle = activity?.coachName.orEmpty(),
        title = activity?.name ?: audioViewModel.currentPlayingActivityName,
        onEvent = audioViewModel::onAudioUiEvents,
        onBack = { navController.safePopBackStack() },
        isOffline = isOffline,
        onTimerChange = onTimerChange,
        timerLabel = timerLabel,
        eventHelper = eventHelper,
        viewModel = audioViewModel,
    )
}

/** MediationPlayer graph's AudioPlayerScreen: the meditation named by the parent route. */
@Composable
fun MeditationPlayerRoute(navController: NavHostController, eventHelper: EventHelper, entry: NavBackStackEntry) {
    val parentEntry = remember(entry) { navController.getBackStackEntry<Screens.MediationPlayer>() }
    val route = remember(parentEntry) { parentEntry.toRoute<Screens.MediationPlayer>() }
    val meditationViewModel = hiltViewModel<MeditationViewModel>(parentEntry)
    val detailsState by meditationViewModel.detailsState.collectAsState()
    LaunchedEffect(route.id) {
        if (route.id.isNotEmpty()) {
            meditationViewModel.onEvent(MeditationScreenEvents.LoadSingleMeditation(route.id))
        }
    }
    AudioPlayerRoute(
        navController = navController,
        eventHelper = eventHelper,
        activity = detailsState.singleMeditationItem,
        imFrom = route.imFrom,
        subSection = route.subSection,
    )
}

/** MusicPlayerScreen: the music named by the route, loaded through MusicViewModel. */
@Composable
fun MusicPlayerRoute(navController: NavHostController, eventHelper: EventHelper, entry: NavBackStackEntry) {
    val route = remember(entry) { entry.toRoute<Screens.MusicPlayerScreen>() }
    val musicViewModel = hiltViewModel<MusicViewModel>(entry)
    val screenState by musicViewModel.screenStateFlow.collectAsState()
    LaunchedEffect(route.id) {
        route.id.toIntOrNull()?.let { id ->
            musicViewModel.onEvent(MusicScreenEvents.UpdateCurrentPlayingMusic(ActivityResponse(id = id)))
        }
    }
    AudioPlayerRoute(
        navController = navController,
        eventHelper = eventHelper,
        activity = screenState.currentPlayedMusic,
        imFrom = route.from,
        subSection = route.subSection,
    )
}

/** SleepPlayerScreen: the sleep activity named by the route, with the sleep timer. */
@UnstableApi
@Composable
fun SleepPlayerRoute(
    navController: NavHostController,
    eventHelper: EventHelper,
    entry: NavBackStackEntry,
    sleepViewModel: SleepViewModel,
) {
    val route = remember(entry) { entry.toRoute<Screens.SleepPlayerScreen>() }
    val sleepState by sleepViewModel.readOnlyState.collectAsState()
    LaunchedEffect(route.id) {
        if (route.id.isNotEmpty()) sleepViewModel.onEvent(SleepEvents.LoadSingleSleep(route.id))
    }
    SleepPlayerContent(
        navController = navController,
        eventHelper = eventHelper,
        activity = sleepState.singleSleepItem,
        imFrom = route.imFrom.ifEmpty { route.from },
        subSection = route.subSection,
        isOffline = false,
        sleepViewModel = sleepViewModel,
    )
}

/**
 * Offline players (downloads): the activity the downloads screen last played. [isSleep] adds the
 * sleep timer.
 */
@UnstableApi
@Composable
fun OfflinePlayerRoute(
    navController: NavHostController,
    eventHelper: EventHelper,
    isSleep: Boolean = false,
) {
    // The downloads screen stays below the player, so its view model holds the tapped activity.
    val downloadsEntry = remember(navController) {
        runCatching { navController.getBackStackEntry<Screens.DownloadsScreen>() }.getOrNull()
    }
    val downloadsViewModel = if (downloadsEntry != null) {
        hiltViewModel<DownloadsViewModel>(downloadsEntry)
    } else {
        hiltViewModel<DownloadsViewModel>()
    }
    val played by downloadsViewModel.playedActivity.collectAsState()
    if (isSleep) {
        SleepPlayerContent(
            navController = navController,
            eventHelper = eventHelper,
            activity = played,
            imFrom = "Downloads",
            subSection = "",
            isOffline = true,
            sleepViewModel = hiltViewModel<SleepViewModel>(),
        )
    } else {
        AudioPlayerRoute(
            navController = navController,
            eventHelper = eventHelper,
            activity = played,
            imFrom = "Downloads",
            subSection = "",
            isOffline = true,
        )
    }
}

@UnstableApi
@Composable
private fun SleepPlayerContent(
    navController: NavHostController,
    eventHelper: EventHelper,
    activity: ActivityResponse?,
    imFrom: String,
    subSection: String,
    isOffline: Boolean,
    sleepViewModel: SleepViewModel,
) {
    val context = LocalContext.current
    val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
    val sleepState by sleepViewModel.readOnlyState.collectAsState()
    Box {
        AudioPlayerRoute(
            navController = navController,
            eventHelper = eventHelper,
            activity = activity,
            imFrom = imFrom,
            subSection = subSection,
            isOffline = isOffline,
            timerLabel = sleepState.timer?.description,
            onTimerChange = { sleepViewModel.onEvent(SleepEvents.OnTimerSet(it)) },
        )
        // Counts the chosen timer down and pauses playback when it ends or the player is left.
        SleepPlayerScreen(audioViewModel.levelPlayer.player, sleepState.timer)
    }
}
