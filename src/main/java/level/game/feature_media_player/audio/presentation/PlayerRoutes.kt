package level.game.feature_media_player.audio.presentation

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.launch
import level.game.feature_create_playlist.presentation.UserPlaylistDataViewModel
import level.game.feature_create_playlist.presentation.UserPlaylistScreenEvent
import level.game.feature_downloads.presentation.DownloadsViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ActivityReward
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime
import level.game.level_core.extensions.navigateConditionallyToPostActivity
import level.game.level_core.extensions.safePopBackStack
import level.game.utils.scheduleOfflineUpdate
import level.game.utils.scheduleOfflineUpdateSleep
import level.game.utils.startPlaybackService
import unnamed.LocalLevelContext

/*
 * Content of the player destinations (ComposableDestinations.AudioPlayerScreen / Offline*Player,
 * MusicPlayerScreen, PlaylistPlayer, SleepPlayerScreen, SeriesSleepPlayer, SeriesAudioPlayer): each finds the activity its route names, starts it on the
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
    postActivityOnEnd: Boolean = false,
    onShare: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // One AudioViewModel per activity, shared with the mini player and the list screens.
    val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
    val states by audioViewModel.playerStatesFlow.collectAsState()
    if (postActivityOnEnd) {
        PostActivityOnEnd(navController, eventHelper, audioViewModel, states, activity, imFrom, subSection)
    }
    // Favourite state of the shown activity (online players): read on open, toggled from the
    // player's heart through ActivityFavoriteUseCase, which answers the state after the toggle.
    val scope = rememberCoroutineScope()
    var isFavorite by remember(activity?.id) { mutableStateOf(false) }
    LaunchedEffect(activity?.id) {
        if (activity != null && !isOffline) {
            isFavorite = audioViewModel.activityFavoriteUseCase.checkIfActivityIsFavorite(
                activity.id.toString(), activity.activityType ?: 2, ""
            )
        }
    }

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
            // As the restored start paths do (playActivityAndStart): load, then the playback service
            // (media session and notification) while the app is in the foreground.
            startPlaybackService(context)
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
        onShare = onShare,
        isFavorite = isFavorite,
        onFavorite = if (activity != null && !isOffline) {
            {
                scope.launch {
                    isFavorite = audioViewModel.activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
                        activity.id.toString(), (activity.activityType ?: 2).toString(), "", activity.name.orEmpty()
                    )
                }
            }
        } else null,
        isLooping = audioViewModel.currentRepeatMode == 1,
        // Repeat on/off: logged, toasted and sent as ChangeRepeatMode by the restored toggle (mode 1).
        onLoopChange = remember(eventHelper, imFrom, context) {
            RepeatOrAutoPlayToggle(eventHelper, imFrom, mutableMapOf(), { audioViewModel.onAudioUiEvents(it as UIEvents) }, context, 1)
        },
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
    // The activity's MeditationViewModel (the Mind tab's) holds the lists a meditation is tapped in:
    // the loaded details are used when they are this route's, else the listed item, so it plays
    // without waiting for its details.
    val mindViewModel = hiltViewModel<MeditationViewModel>(LocalContext.current as ComponentActivity)
    val listed = remember(route.id) {
        val main = mindViewModel.mainScreenFlow.value
        val filters = mindViewModel.filterFlow.value
        (main.tagMeditations + main.tagMeditationsOriginal + main.allMeditations + main.recommendedMeditations +
            main.previousActivities + listOfNotNull(main.getStartedActivity) + filters.newlyAddedOriginal + filters.individualData)
            .firstOrNull { it.id.toString() == route.id }
    }
    val meditation = detailsState.singleMeditationItem?.takeIf { it.id.toString() == route.id } ?: listed
    AudioPlayerRoute(
        navController = navController,
        eventHelper = eventHelper,
        activity = meditation,
        imFrom = route.imFrom,
        subSection = route.subSection,
        postActivityOnEnd = true,
        // Shared from the player ("controller"): the series link when the series is loaded.
        onShare = meditation?.let { activity ->
            { mindViewModel.onEvent(MeditationScreenEvents.ShareMeditation(activity, isFromController = true)) }
        },
    )
}

/** MusicPlayerScreen: the music named by the route, loaded through MusicViewModel. */
@Composable
fun MusicPlayerRoute(navController: NavHostController, eventHelper: EventHelper, entry: NavBackStackEntry) {
    val route = remember(entry) { entry.toRoute<Screens.MusicPlayerScreen>() }
    val musicViewModel = hiltViewModel<MusicViewModel>(entry)
    val screenState by musicViewModel.screenStateFlow.collectAsState()
    val context = LocalContext.current
    // Opened from the music screens, the track is already in the music graph's list state, so it
    // plays without waiting for its details.
    val musicGraphEntry = remember(navController) {
        runCatching { navController.getBackStackEntry<Screens.MusicParent>() }.getOrNull()
    }
    val listedTrack = musicGraphEntry?.let { hiltViewModel<MusicViewModel>(it) }?.screenStateFlow?.value?.let { state ->
        (state.activities + state.previousActivities + state.categoryActivities.orEmpty())
            .firstOrNull { it.id.toString() == route.id }
    }
    LaunchedEffect(route.id) {
        route.id.toIntOrNull()?.let { id ->
            musicViewModel.onEvent(MusicScreenEvents.UpdateCurrentPlayingMusic(ActivityResponse(id = id)))
        }
    }
    val music = screenState.currentPlayedMusic ?: listedTrack
    AudioPlayerRoute(
        navController = navController,
        eventHelper = eventHelper,
        activity = music,
        onShare = music?.let { track ->
            { musicViewModel.onEvent(MusicScreenEvents.ShareMusic(context, track)) }
        },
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
    // The loaded details when they are this route's; else the item as the sleep lists already hold
    // it (tapped on the Sleep tab), so it plays without waiting for its details.
    val activity = sleepState.singleSleepItem?.takeIf { it.id.toString() == route.id }
        ?: (sleepState.tagSleepData + sleepState.recentlySongPlayed + sleepState.favorites + sleepState.tagSleepDataOriginal)
            .firstOrNull { it.id.toString() == route.id }
    SleepPlayerContent(
        navController = navController,
        eventHelper = eventHelper,
        activity = activity,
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
    // A play counted as completed offline is stored; its sync waits for the network.
    val context = LocalContext.current
    val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
    LaunchedEffect(audioViewModel.isCompletedApiCalled) {
        if (isSleep) scheduleOfflineUpdateSleep(audioViewModel, context) else scheduleOfflineUpdate(audioViewModel, context)
    }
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
            postActivityOnEnd = !isOffline,
            onShare = if (isOffline) null else activity?.let { sleep ->
                { sleepViewModel.onEvent(SleepEvents.ShareSleep(context, sleep, isFromController = true)) }
            },
        )
        // Counts the chosen timer down and pauses playback when it ends or the player is left.
        SleepPlayerScreen(audioViewModel.levelPlayer.player, sleepState.timer)
    }
}

/** PlaylistPlayer: a user playlist played as a queue from the route's index. */
@Composable
fun PlaylistPlayerRoute(navController: NavHostController, eventHelper: EventHelper, entry: NavBackStackEntry) {
    val route = remember(entry) { entry.toRoute<Screens.PlaylistPlayer>() }
    val context = LocalContext.current
    val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
    val playlistViewModel = hiltViewModel<UserPlaylistDataViewModel>(entry)
    val playlistState by playlistViewModel.screenStateFlow.collectAsState()
    val states by audioViewModel.playerStatesFlow.collectAsState()
    LaunchedEffect(route.playlistId) {
        playlistViewModel.onEvent(UserPlaylistScreenEvent.GetUserPlaylistData(route.activityType, route.playlistId))
    }
    val playlist = playlistState.playlistData
    // The queue is loaded once the playlist arrives; a later recomposition keeps the playing queue.
    LaunchedEffect(playlist) {
        if (playlist != null && playlist.playlist.isNotEmpty()) {
            val start = route.index.coerceIn(0, playlist.playlist.size - 1)
            if (!audioViewModel.isPlayingActivity(playlist.playlist[start].id.toString())) {
                audioViewModel.loadPlaylist(
                    mImFrom = route.imFrom,
                    mSubSection = playlist.playlistName,
                    musics = playlist.playlist,
                    startIndex = start,
                )
            }
        }
    }
    val current = playlist?.playlist?.firstOrNull { it.id.toString() == audioViewModel.currentPlayingActivityId }
    LevelPlayerScreen(
        index = route.activityType.toIntOrNull() ?: 0,
        isPlaying = states.isPlaying,
        activity = current,
        states = states,
        imageUrl = current?.insideImage.orEmpty(),
        subtitle = playlist?.playlistName.orEmpty(),
        title = current?.name ?: audioViewModel.currentPlayingActivityName,
        onEvent = audioViewModel::onAudioUiEvents,
        onBack = { navController.safePopBackStack() },
        eventHelper = eventHelper,
        viewModel = audioViewModel,
    )
}

/**
 * SeriesSleepPlayer: the sleep series named by the route, played as a queue from the route's item
 * (id, else index), with the sleep timer.
 */
@UnstableApi
@Composable
fun SeriesSleepPlayerRoute(
    navController: NavHostController,
    eventHelper: EventHelper,
    entry: NavBackStackEntry,
    sleepViewModel: SleepViewModel,
) {
    val route = remember(entry) { entry.toRoute<Screens.SeriesSleepPlayer>() }
    val context = LocalContext.current
    val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
    val sleepState by sleepViewModel.readOnlyState.collectAsState()
    val states by audioViewModel.playerStatesFlow.collectAsState()
    LaunchedEffect(route.seriesId) {
        route.seriesId.toIntOrNull()?.let { seriesId ->
            sleepViewModel.onEvent(
                SleepEvents.LoadSeriesSleep(ActivityResponse(seriesId = seriesId), position = null, selectedActivityId = route.id)
            )
        }
    }
    val series = sleepState.currentSeriesWork
    // The queue is loaded once the series of this route arrives.
    LaunchedEffect(series) {
        if (series.isNotEmpty() && sleepState.selectedSeries?.seriesId?.toString() == route.seriesId) {
            val start = series.indexOfFirst { it.id.toString() == route.id }
                .takeIf { it >= 0 } ?: route.index.coerceIn(0, series.size - 1)
            if (!audioViewModel.isPlayingActivity(series[start].id.toString())) {
                audioViewModel.loadPlaylist(
                    journeyId = route.journeyId,
                    journeyName = route.journeyName,
                    stageId = route.stageId,
                    subGoalId = route.subGoal,
                    subGoalName = route.subGoalName,
                    mImFrom = route.fromWhere,
                    mSubSection = route.subSection,
                    musics = series,
                    startIndex = start,
                    seriesId = route.seriesId,
                )
            }
        }
    }
    val current = series.firstOrNull { it.id.toString() == audioViewModel.currentPlayingActivityId }
    PostActivityOnEnd(navController, eventHelper, audioViewModel, states, current, route.fromWhere, route.subSection)
    Box {
        LevelPlayerScreen(
            index = 5,
            isPlaying = states.isPlaying,
            activity = current,
            states = states,
            imageUrl = current?.insideImage.orEmpty(),
            subtitle = current?.coachName.orEmpty(),
            title = current?.name ?: audioViewModel.currentPlayingActivityName,
            onEvent = audioViewModel::onAudioUiEvents,
            onBack = { navController.safePopBackStack() },
            onTimerChange = { sleepViewModel.onEvent(SleepEvents.OnTimerSet(it)) },
            timerLabel = sleepState.timer?.description,
            eventHelper = eventHelper,
            viewModel = audioViewModel,
        )
        // Counts the chosen timer down and pauses playback when it ends or the player is left.
        SleepPlayerScreen(audioViewModel.levelPlayer.player, sleepState.timer)
    }
}

/**
 * SeriesMeditationPlayer graph's SeriesAudioPlayer: the meditation series named by the parent route,
 * loaded through MeditationViewModel (LoadSeriesMeditation picks the item to start on: the route's
 * activity id, else its index) and played as a queue from that item.
 */
@Composable
fun SeriesMeditationPlayerRoute(navController: NavHostController, eventHelper: EventHelper, entry: NavBackStackEntry) {
    val parentEntry = remember(entry) { navController.getBackStackEntry<Screens.SeriesMeditationPlayer>() }
    val route = remember(parentEntry) { parentEntry.toRoute<Screens.SeriesMeditationPlayer>() }
    val meditationViewModel = hiltViewModel<MeditationViewModel>(parentEntry)
    val detailsState by meditationViewModel.detailsState.collectAsState()
    val selected by meditationViewModel.selectedActivity.collectAsState()
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
    val states by audioViewModel.playerStatesFlow.collectAsState()
    LaunchedEffect(route.seriesId) {
        if (route.seriesId.isNotEmpty()) {
            meditationViewModel.onEvent(
                MeditationScreenEvents.LoadSeriesMeditation(
                    activityId = route.seriesId,
                    activityIdToPlay = route.id.ifEmpty { "0" },
                    indexToPlay = if (route.id.isEmpty()) route.index else null,
                    isPremiumUser = levelContext.userType.value != LevelUserType.FREE,
                    isFromDeeplink = route.fromDeepLink,
                )
            )
        }
    }
    val series = detailsState.seriesData
    // The queue is loaded once the series arrives, from the item the view model selected.
    LaunchedEffect(series) {
        if (series.isNotEmpty()) {
            val start = series.indexOfFirst { it.id == selected?.id }.takeIf { it >= 0 } ?: 0
            if (!audioViewModel.isPlayingActivity(series[start].id.toString())) {
                audioViewModel.loadPlaylist(
                    journeyId = route.journeyId,
                    journeyName = route.journeyName,
                    stageId = route.stageId,
                    subGoalId = route.subGoal,
                    subGoalName = route.subGoalName,
                    mImFrom = route.fromWhere,
                    mSubSection = route.subSection,
                    musics = series,
                    startIndex = start,
                    seriesId = route.seriesId,
                )
            }
        }
    }
    val current = series.firstOrNull { it.id.toString() == audioViewModel.currentPlayingActivityId }
    PostActivityOnEnd(navController, eventHelper, audioViewModel, states, current, route.fromWhere, route.subSection)
    LevelPlayerScreen(
        index = current?.activityType ?: 2,
        isPlaying = states.isPlaying,
        activity = current,
        states = states,
        imageUrl = current?.insideImage.orEmpty(),
        subtitle = current?.coachName ?: detailsState.coachName,
        title = current?.name ?: audioViewModel.currentPlayingActivityName,
        onEvent = audioViewModel::onAudioUiEvents,
        onBack = { navController.safePopBackStack() },
        eventHelper = eventHelper,
        viewModel = audioViewModel,
    )
}

/**
 * The end of a meditation or sleep session seen on its player opens the post-activity screen in
 * place of the player (as the workout video's end and the restored meditation/sleep end handlers
 * do), with the journey fields and the reward (XP or coins) the AudioViewModel holds for the session. Only an end that follows
 * playback of [activity] on this screen counts, so an earlier session's ended state does not
 * navigate when the player opens.
 */
@Composable
internal fun PostActivityOnEnd(
    navController: NavHostController,
    eventHelper: EventHelper,
    audioViewModel: AudioViewModel,
    states: AudioPlayerStates,
    activity: ActivityResponse?,
    imFrom: String,
    subSection: String,
) {
    val levelContext = LocalLevelContext.current
    var playedHere by remember(activity?.id) { mutableStateOf(false) }
    val isThisActivity = activity != null && audioViewModel.currentPlayingActivityId == activity.id.toString()
    LaunchedEffect(isThisActivity, states.isPlaying, states.ended) {
        if (isThisActivity && states.isPlaying && !states.ended) {
            playedHere = true
        } else if (activity != null && playedHere && states.ended && isThisActivity) {
            playedHere = false
            val reward = audioViewModel.activityReward.value
            navigateConditionallyToPostActivity(
                activityId = activity.id.toString(),
                xpEarned = (reward as? ActivityReward.Xp)?.xp ?: 0,
                coinsEarned = (reward as? ActivityReward.Coins)?.coins ?: 0,
                activityType = activity.activityType ?: 2,
                timeInSeconds = activity.timeInSeconds ?: 0,
                isLastJourney = audioViewModel.mIsLastJourney,
                journeyId = audioViewModel.currentPlayingJourneyId,
                journeyName = audioViewModel.currentPlayingJourneyName,
                subGoal = audioViewModel.mSubGoal,
                subGoalName = audioViewModel.mSubGoalName,
                imFrom = imFrom,
                subSection = subSection,
                navController = navController,
                levelContext = levelContext,
                eventHelper = eventHelper,
                isSeries = (activity.seriesId ?: 0) > 0,
                seriesId = activity.seriesId,
                isJourneyCompletedCall = audioViewModel.mIsJourneyCompletedCall,
            )
        }
    }
}
