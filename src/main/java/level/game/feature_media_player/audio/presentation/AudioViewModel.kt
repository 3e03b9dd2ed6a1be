/*
 * Drives audio and video playback of activities for the UI. It loads a single activity or a
 * playlist, turns UI events into player events sent to levelPlayer, and mirrors the player's
 * progress into saved-state fields and the playerStates flow. Progress runs through
 * onPlaybackProgress, which builds the display strings, fades the volume near the end, saves the
 * resume position at intervals and reports completion at 70% or at the end. Chanting activities
 * instead count loops and finish through finishNonChanting. While a cast session is active, seeks
 * and progress go to castPlayer, and stopCasting hands the last cast position back to the local
 * player.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.CastContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.feature_media_player.audio.data.AudioRepository
import level.game.feature_media_player.audio.data.AudioState
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.feature_media_player.audio.data.Track
import level.game.feature_media_player.common.LevelAudioState
import level.game.feature_media_player.common.LevelPlayerListener
import level.game.feature_media_player.common.MediaRepo
import level.game.feature_media_player.common.PlayerEvents
import level.game.level_core.components.LevelContext
import level.game.level_core.data.ActivityReward
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.convertToExoplayerFormat
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.helpers.CastMediaHelper
import level.game.level_core.room.domain.CommonOfflineRepo
import level.game.level_core.use_cases.ActivityFavoriteUseCase

/**
 * Many fields are delegated to SavedStateHandle so they survive process recreation; of the two
 * DataPreferencesManager dependencies, only preferencesDataRepository is read here, for the
 * one-time onboarding and activation flags.
 */
@OptIn(SavedStateHandleSaveableApi::class)
class AudioViewModel(
    internal val levelPlayer: LevelPlayerListener,
    internal val savedStateHandle: SavedStateHandle,
    internal val audioRepository: AudioRepository,
    internal val userPreferenceRepo: UserDataRepository,
    internal val dataPreferencesManager: DataPreferencesManager,
    internal val mediaRepo: MediaRepo,
    internal val jwtBuilder: JwtBuilder,
    internal val activityFavoriteUseCase: ActivityFavoriteUseCase,
    internal val commonOfflineRepo: CommonOfflineRepo,
    internal val eventHelper: EventHelper,
    private val preferencesDataRepository: DataPreferencesManager,
    internal val levelContext: LevelContext,
    internal val context: Context
) : ViewModel() {

    /**
     * Mirrors the user data collected in init; its level goes into the completion claims, falling
     * back to "0" when null.
     */
    internal val userState = MutableStateFlow(User())

    /**
     * Selects the MP4 video mime type and drops artist and artwork metadata in
     * buildMediaItemFromUrl, and makes stopCasting resume through exoPlayer.
     */
    var isVideoMode by savedStateHandle.saveable { mutableStateOf(false) }
        internal set

    /**
     * True only after attachPlayerView has bound the player to the view; reset to false if binding
     * throws.
     */
    var isVideoPlayerReady by savedStateHandle.saveable { mutableStateOf(false) }
        internal set

    var playerView: PlayerView? = null
        internal set

    /**
     * Reassigned to levelPlayer.player when casting stops, so local video playback resumes on the
     * shared player.
     */
    internal var exoPlayer: ExoPlayer? = null

    internal var castContext: CastContext? = null

    internal var castPlayer: CastPlayer? = null

    // Last position reported by the cast player, used to resume locally.
    internal var lastCastPosition = 0L

    /**
     * Atomic so that getAndSet in stopCasting lets only one caller run the handover, even when the
     * session listener and onCleared both call it.
     */
    internal val isCastingActive = AtomicBoolean(false)

    /**
     * Cleared in onCleared together with discoveryAttempts.
     */
    internal var extraParams = emptyMap<String, String>()

    internal var discoveryAttempts = 0

    private val maxRepeatCount = 2

    internal var journeyAction = PlaylistToastHandler(context, 3)

    internal var castCapability = CastMediaHelper.Companion.CastDeviceCapability.BASIC

    /**
     * Cancelled and nulled both in stopCasting and in onCleared.
     */
    private var castProgressJob: Job? = null

    /**
     * Removed from the MediaRouter in onCleared when set, so the router no longer calls back into
     * a cleared view model.
     */
    internal var routeDiscoveryCallback: MediaRouter.Callback? = null

    internal var progressJob: Job? = null

    internal var playbackJob: Job? = null

    private var skipActivityJob: Job? = null

    private var loadActivityJob: Job? = null

    /**
     * A seek arriving within seekDebounceMs of the last accepted seek in the same direction is
     * dropped: accepted at 1000 ms, then a tap at 1200 ms gives 200 < 300, so it is ignored.
     */
    private var lastSeekForwardTime = 0L
    private var lastSeekBackwardTime = 0L
    private val seekDebounceMs = 300L
    /**
     * onPlaybackProgress saves the resume position at most once per saveIntervalMs; with ticks
     * every 500 ms, one tick in four saves.
     */
    private var lastSaveTime = 0L
    private val saveIntervalMs = 2000L
    /**
     * A single-slot dispatcher, so resume-progress saves and deletes never run at the same time as
     * each other.
     */
    private val ioDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Where this session started; the 70% check fires only if the start was below 70%. With
     * duration 100000 and a start at 80000, 0.8 is not below 0.7, so only reaching the end
     * reports.
     */
    internal var sessionStartPositionMs by savedStateHandle.saveable { mutableStateOf(0L) }

    /**
     * Collects for the life of viewModelScope, so userState always holds the latest user.
     */
    init {
        viewModelScope.launch {
            userPreferenceRepo.data.collect { user ->
                userState.value = user
            }
        }
    }

    private val playbackSpeeds = listOf(0.5f, 1.0f, 1.5f, 2.0f)

    /**
     * A nonzero id together with isFromIap makes the bead check send the purchase completion call
     * for online activities.
     */
    var currentlyPlayingIapId by savedStateHandle.saveable { mutableStateOf(0) }
        internal set

    internal var isFromIap by savedStateHandle.saveable { mutableStateOf(false) }

    /**
     * Sent as "extras" in the completion claims only while volume fade is enabled; otherwise 0 is
     * sent.
     */
    internal var trimmedTime by savedStateHandle.saveable { mutableStateOf(0L) }

    /**
     * Makes completion report at most once per play-through; cleared by stopAndReset and, in
     * repeat modes, when playback reaches the end.
     */
    var isCompletedApiCalled by savedStateHandle.saveable { mutableStateOf(false) }

    var coinsRewarded by savedStateHandle.saveable { mutableStateOf(false) }

    /**
     * Set by activitySkipped and cleared by stopAndReset.
     */
    var isActivitySkipped by savedStateHandle.saveable { mutableStateOf(false) }

    var currentPlaybackSpeed by savedStateHandle.saveable { mutableStateOf(1f) }

    /**
     * Milliseconds; onPlaybackProgress divides by this field, not by the duration passed in, so it
     * must be set before progress ticks arrive.
     */
    var duration by savedStateHandle.saveable { mutableStateOf(0L) }

    /**
     * Percent from 0 to 100, e.g. 30000 of 120000 ms gives 25.
     */
    var progress by savedStateHandle.saveable { mutableStateOf(0f) }

    var progressString by savedStateHandle.saveable { mutableStateOf("") }

    /**
     * Empty when the position is past the duration.
     */
    var remainingProgress by savedStateHandle.saveable { mutableStateOf("") }

    var isPlaying by savedStateHandle.saveable { mutableStateOf(false) }

    /**
     * Its isSeries feeds the repeat label and its trackImageUrl becomes the artwork in audio mode.
     */
    var currentSelectedAudio by savedStateHandle.saveable { mutableStateOf(Track()) }

    /**
     * Written only by loadPlaylist, with the list the repository returns.
     */
    var audioList by savedStateHandle.saveable { mutableStateOf(emptyList<Track>()) }
        private set

    /**
     * Holds Player.REPEAT_MODE_* values; the code compares it to 1 (one) and 0 (off) as plain
     * numbers.
     */
    var currentRepeatMode by savedStateHandle.saveable { mutableStateOf(Player.REPEAT_MODE_OFF) }
        internal set

    /**
     * Once true, it blocks resume saves and further chant finishing, makes isPlayingActivity
     * return false and makes playOrPause send Stop.
     */
    var isEnded by savedStateHandle.saveable { mutableStateOf(false) }

    var isOfflineActivity by savedStateHandle.saveable { mutableStateOf(false) }
        internal set

    /**
     * Last position in ms from onPlaybackProgress; playOrPause saves it and the skip event reports
     * it.
     */
    var currentProgressInLong by savedStateHandle.saveable { mutableStateOf(0L) }

    /**
     * Grows by 10000 per accepted forward seek, local or cast; reset in stopAndReset.
     */
    var totalSkippedDuration by savedStateHandle.saveable { mutableStateOf(0L) }

    /**
     * Read-only flow of the "activityReward" key, Xp(10) while the key is absent.
     */
    val activityReward = savedStateHandle.getStateFlow("activityReward", ActivityReward.Xp(10))

    /**
     * Parsed as a Long for resume storage, so a non-numeric id skips saving and deleting.
     */
    var currentPlayingActivityId by savedStateHandle.saveable { mutableStateOf("") }

    var currentPlayingActivityUrl by savedStateHandle.saveable { mutableStateOf("") }

    internal var currentPlayingActivityServerUrl by savedStateHandle.saveable { mutableStateOf("") }

    internal var techniqueId by savedStateHandle.saveable { mutableStateOf(0) }

    internal var techniqueName by savedStateHandle.saveable { mutableStateOf("") }

    internal var currentPlayingActivityCategory by savedStateHandle.saveable { mutableStateOf("") }

    /**
     * Parsed as an Int for resume storage, 0 when it is not numeric.
     */
    var currentPlayingActivityType by savedStateHandle.saveable { mutableStateOf("") }
        internal set

    /**
     * The source screen label: "Journey" makes the next loadPlaylist drop its first entry, and the
     * label goes into events and completion claims.
     */
    internal var mImFrom = ""

    /**
     * A value above 0 switches to chanting mode: no resume saves or end-of-track checks, and
     * completion comes from counted loops instead.
     */
    internal var targetChantCount = 0

    internal var chantCount = 0

    /**
     * The previous progress percent, kept to spot the drop that marks a chant loop restarting.
     */
    internal var lastProgress = 0f

    /**
     * Compose state incremented once per detected chant loop.
     */
    internal val chantCountState = mutableIntStateOf(0)

    /**
     * Enables the fade over the last 10 seconds and sends trimmedTime in the completion claims.
     */
    internal var isVolumeFadeEnabled = false

    internal var currentPlayingJourneyId by savedStateHandle.saveable { mutableStateOf("") }

    internal var currentPlayingJourneyName by savedStateHandle.saveable { mutableStateOf("") }

    internal var currentPlayingStage by savedStateHandle.saveable { mutableStateOf("") }

    var currentPlayingSeriesId by savedStateHandle.saveable { mutableStateOf("") }

    internal var isPlayingViaSeriesScreen by savedStateHandle.saveable { mutableStateOf(false) }

    internal var mIsLastJourney by savedStateHandle.saveable { mutableStateOf(false) }

    internal var mSubGoal by savedStateHandle.saveable { mutableStateOf("") }

    internal var mSubGoalName by savedStateHandle.saveable { mutableStateOf("") }

    internal var mIsJourneyCompletedCall by savedStateHandle.saveable { mutableStateOf(false) }

    internal var mSubSection = ""

    internal var currentPlayingActivityXpPoints by savedStateHandle.saveable { mutableStateOf(0) }

    internal var currentPlayingActivityTime by savedStateHandle.saveable { mutableStateOf(0) }

    internal var isCurrentActivityFavorite by savedStateHandle.saveable { mutableStateOf(false) }

    var currentPlayingActivityName by savedStateHandle.saveable { mutableStateOf("") }

    internal var currentlyPlayingLanguage by savedStateHandle.saveable { mutableStateOf(0) }

    var currentPlayingCoachName by savedStateHandle.saveable { mutableStateOf("") }

    internal val audioState: MutableStateFlow<AudioState> = MutableStateFlow(AudioState.Initial)

    val journeyState = MutableStateFlow(JourneyState())

    val journeyStateFlow = journeyState.asStateFlow()

    internal val playerStates = MutableStateFlow(AudioPlayerStates())

    val playerStatesFlow = playerStates.asStateFlow()

    /**
     * Recomputes the cast progress whenever the cast player changes state or starts or stops
     * playing.
     */
    internal val castPlayerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            updateCastProgress()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updateCastProgress()
        }
    }

    /**
     * Losing the session calls stopCasting only if casting was marked active, so a session that
     * never started triggers no handover.
     */
    internal val sessionManagerListener = object : SessionAvailabilityListener {
        override fun onCastSessionAvailable() {
            isCastingActive.set(true)
        }

        override fun onCastSessionUnavailable() {
            if (isCastingActive.get()) {
                stopCasting()
            }
        }
    }

    /**
     * Repeat mode 1 gives "Repeat On"; otherwise one or zero tracks that are not a series give
     * "Normal", and anything else gives "Auto Play", so mode 2 with one plain track still reads
     * "Normal".
     */
    internal fun getRepeatModeLabel(): String {
        if (currentRepeatMode == 1) {
            return "Repeat On"
        }
        if (audioList.size <= 1 && currentSelectedAudio.isSeries != 1) {
            return "Normal"
        }
        return "Auto Play"
    }

    fun loadActivityData(
        activityResponse: ActivityResponse,
        context: Context,
        isVideo: Boolean = false,
        mImFrom: String,
        mSubSection: String,
        journeyId: String = "",
        journeyName: String = "",
        stageId: String = "",
        seriesId: String = "",
        isOffline: Boolean = false,
        fromIap: Boolean = false,
        iapId: Int = 0,
        chantTarget: Int = 0,
        trimmedDuration: Long = 0L,
        activityTime: Int = 0,
        isLastJourney: Boolean = false,
        subGoal: String = "",
        subGoalName: String = "",
        isJourneyCompletedCall: Boolean = false,
    ) {
        // Cancelling the previous load lets only the latest request finish assigning fields and
        // starting playback.
        loadActivityJob?.cancel()
        // Runs on the Default dispatcher, so the saved-state fields are written off the main
        // thread before LoadActivityData starts playback at queue index 0.
        loadActivityJob = viewModelScope.launch(Dispatchers.Default) {
            isVideoMode = isVideo
            isOfflineActivity = isOffline
            isFromIap = fromIap
            currentlyPlayingIapId = iapId
            targetChantCount = chantTarget
            trimmedTime = trimmedDuration
            currentPlayingActivityTime = activityTime
            mIsLastJourney = isLastJourney
            mIsJourneyCompletedCall = isJourneyCompletedCall
            currentPlayingJourneyId = journeyId
            currentPlayingJourneyName = journeyName
            currentPlayingStage = stageId
            currentPlayingSeriesId = seriesId
            mSubGoal = subGoal
            mSubGoalName = subGoalName
            this@AudioViewModel.mImFrom = mImFrom
            this@AudioViewModel.mSubSection = mSubSection
            currentPlayingActivityType = activityResponse.activityType.toString()
            currentPlayingActivityCategory = activityResponse.category.toString()
            // Then the media item (the downloaded file when there is one, from the saved resume
            // position) is set on the player and playback starts.
            LoadActivityData(
                this@AudioViewModel, activityResponse, isOffline, fromIap, iapId, context, chantTarget,
                journeyId, journeyName, stageId, seriesId, mImFrom, mSubSection, trimmedDuration,
                isLastJourney, subGoal, subGoalName, isJourneyCompletedCall, startPlaying = true, queueIndex = 0,
            ).run()
        }
    }

    fun loadPlaylist(
        journeyId: String = "",
        journeyName: String = "",
        stageId: String = "",
        subGoalId: String = "",
        subGoalName: String = "",
        mImFrom: String,
        mSubSection: String,
        musics: List<ActivityResponse>,
        startIndex: Int,
        seriesId: String = "",
        shouldOptimize: Boolean = false,
        discoverIndex: Int = 0,
    ) {
        // The first journey entry is skipped when the previous source was a journey.
        val finalAudioList = when (this.mImFrom) {
            "Journey" -> musics.drop(1)
            else -> musics
        }
        // Checks this.mImFrom, which is still the previous label; with that label as "Journey" and
        // a one-item list, drop(1) leaves nothing and the call returns with no state changed.
        if (finalAudioList.isEmpty()) return

        // Speed, UI snapshot, selected track and ended flag are reset before the new playlist's
        // metadata is written.
        resetPlaybackSpeed()
        playerStates.value = AudioPlayerStates()
        currentSelectedAudio = Track()
        isEnded = false

        this.currentPlayingJourneyId = journeyId
        this.currentPlayingJourneyName = journeyName
        this.currentPlayingStage = stageId
        this.mSubGoal = subGoalId
        this.mSubGoalName = subGoalName
        this.mImFrom = mImFrom
        this.mSubSection = mSubSection
        // The list is non-empty here, so the metadata comes from its first item, not from the item
        // at startIndex.
        this.currentPlayingActivityType = finalAudioList.firstOrNull()?.activityType.toString()
        this.currentPlayingActivityCategory = finalAudioList.firstOrNull()?.category.toString()
        this.currentPlayingActivityServerUrl = finalAudioList.firstOrNull()?.activityUrl.toString()
        this.currentPlayingActivityUrl = finalAudioList.firstOrNull()?.activityUrl.toString()
        // A technique that is not numeric becomes 0.
        this.techniqueId = finalAudioList.firstOrNull()?.contentTechnique?.toIntOrNull() ?: 0
        this.techniqueName = finalAudioList.firstOrNull()?.techniqueName ?: ""
        this.currentPlayingCoachName = finalAudioList.firstOrNull()?.coachName ?: ""
        this.currentPlayingSeriesId = seriesId
        // startIndex indexes the list the repository returns for shouldOptimize and discoverIndex,
        // not the list passed in.
        this.audioList = audioRepository.setAudioList(finalAudioList, shouldOptimize, discoverIndex)

        // An out-of-range startIndex leaves the id empty instead of throwing.
        currentPlayingActivityId = audioList.getOrNull(startIndex)?.trackId ?: ""

        // Asks levelPlayer to load the playlist at startIndex with shuffle off.
        viewModelScope.launch {
            levelPlayer.onPlayerEvents(
                PlayerEvents.LoadPlaylist(
                    index = startIndex,
                    shuffle = false
                )
            )
        }

        // Observation starts right after the load event is launched, so the new playlist's states
        // reach playerStates.
        startObservingStates()
    }

    /**
     * The player is released when it reaches STATE_ENDED or reports an error. If setup throws, onCompletion still
     * runs, so the caller is not left waiting.
     */
    fun playSound(context: Context, onCompletion: () -> Unit) {
        try {
            val player = ExoPlayer.Builder(context).build()
            // A packaged raw resource is played by an android.resource URI built from the package
            // name.
            val mediaItem = MediaItem.fromUri("android.resource://" + context.packageName + "/2131951618")
            player.setMediaItem(mediaItem)
            // playWhenReady is set before prepare, so the sound starts as soon as it is ready.
            player.playWhenReady = true
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        // Release happens inside the listener, and onCompletion runs after it, so
                        // the callback never sees a live player.
                        player.release()
                        onCompletion()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    player.release()
                    onCompletion()
                }
            })
            // prepare comes last, after the listener is attached, so an error raised during
            // preparation still reaches onPlayerError.
            player.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
            onCompletion()
        }
    }

    /**
     * Debounced per direction; exceptions are swallowed, so a failed seek leaves state as it was.
     */
    internal suspend fun seekBackward() {
        val now = System.currentTimeMillis()
        if (now - lastSeekBackwardTime < seekDebounceMs) return
        lastSeekBackwardTime = now
        try {
            if (isCastingActive.get()) {
                castPlayer?.let { player ->
                    val newPos = player.currentPosition - 10_000
                    player.seekTo(if (newPos < 0L) 0L else newPos)
                }
                return
            }
            levelPlayer.onPlayerEvents(PlayerEvents.SeekBackward)
            // Saves the local player's position right after the seek event, so resuming starts
            // from the new spot.
            saveResumeProgress(levelPlayer.player.currentPosition, duration)
        } catch (_: Exception) {
        }
    }

    /**
     * Debounced per direction; the 10 s jump is added to totalSkippedDuration on both the cast and
     * the local path.
     */
    internal suspend fun seekForward() {
        val now = System.currentTimeMillis()
        if (now - lastSeekForwardTime < seekDebounceMs) return
        lastSeekForwardTime = now
        try {
            if (isCastingActive.get()) {
                castPlayer?.let { player ->
                    val currentPos = player.currentPosition
                    val skipMs = 10_000L
                    totalSkippedDuration += skipMs
                    player.seekTo(currentPos + skipMs)
                }
                return
            }
            totalSkippedDuration += 10_000
            levelPlayer.onPlayerEvents(PlayerEvents.SeekForward)
            saveResumeProgress(levelPlayer.player.currentPosition, duration)
        } catch (_: Exception) {
        }
    }

    /**
     * Works only while casting with a known content duration; e.g. 30000 of 120000 ms gives
     * progress 25.
     */
    internal fun updateCastProgress() {
        try {
            val player = castPlayer
            if (isCastingActive.get() && player != null) {
                val currentPosition = player.currentPosition
                val totalDuration = player.contentDuration
                val playing = player.isPlaying
                if (totalDuration > 0L) {
                    lastCastPosition = currentPosition
                    // duration is updated first because onPlaybackProgress computes progress from
                    // this field.
                    if (duration != totalDuration) {
                        duration = totalDuration
                    }
                    // Runs before the snapshot copy, so progressString and remainingProgress are
                    // current when copied into playerStates.
                    onPlaybackProgress(currentPosition, totalDuration)
                    isPlaying = playing
                    progress = currentPosition.toFloat() / totalDuration * 100f
                    playerStates.update {
                        it.copy(
                            isBuffering = player.playbackState == Player.STATE_BUFFERING,
                            playbackSpeed = currentPlaybackSpeed,
                            duration = totalDuration,
                            progress = progress,
                            progressString = progressString,
                            isPlaying = playing,
                            remainingProgress = remainingProgress
                        )
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Returns early for a non-numeric id; otherwise the delete runs on the single-slot IO
     * dispatcher.
     */
    internal fun deleteResumeProgress() {
        val activityId = currentPlayingActivityId.toLongOrNull() ?: return
        viewModelScope.launch(ioDispatcher) {
            commonOfflineRepo.deleteActivityResumeProgress(activityId, currentPlayingActivityType.toIntOrNull() ?: 0, duration)
        }
    }

    fun startObservingStates() {
        // The player's states (ready, playing, progress, buffering, ended ...) feed playerStates
        // and the playback fields; the block replaces any observer started before.
        viewModelScope.launch {
            StartObservingStatesBlock(this@AudioViewModel)()
        }
    }

    /**
     * getAndSet returns early when casting was already off, so a second call does nothing.
     */
    fun stopCasting() {
        try {
            if (!isCastingActive.getAndSet(false)) return
            castProgressJob?.cancel()
            castProgressJob = null
            val player = castPlayer ?: return
            // The last cast position, clamped at zero, and whether the cast player was playing are
            // read before stop and clear reset them.
            val position = lastCastPosition.coerceAtLeast(0L)
            val wasPlaying = player.isPlaying
            player.stop()
            player.clearMediaItems()
            exoPlayer = levelPlayer.player
            // Both branches seek the local player to the cast position and resume only if the cast
            // player had been playing.
            if (isVideoMode) {
                viewModelScope.launch {
                    exoPlayer?.seekTo(position)
                    if (wasPlaying) exoPlayer?.play()
                }
            } else {
                viewModelScope.launch {
                    val localPlayer = levelPlayer.player
                    localPlayer.seekTo(position)
                    if (wasPlaying) localPlayer.play()
                }
            }
            // Observation of the local player is restarted, since its states must feed the UI
            // again.
            startObservingStates()
        } catch (_: Exception) {
        } finally {
            // Runs even after an exception or the early return on a missing cast player, so the
            // flag is never left set.
            isCastingActive.set(false)
        }
    }

    /**
     * Counts chant loops: chantCount advances only when a target is set. With a target of 3, the
     * third call ends the session, stops the media service and reports completion if not already
     * done.
     */
    fun finishNonChanting() {
        if (isEnded) return
        val target = targetChantCount
        if (target > 0 && ++chantCount >= target) {
            isEnded = true
            playerStates.update { it.copy(isPlaying = false, ended = true) }
            viewModelScope.launch(Dispatchers.Main) {
                levelPlayer.changeAudioState(LevelAudioState.Finish)
            }
            try {
                val intent = Intent(context, MediaPlayerService::class.java).apply {
                    action = "STOP_PLAYING_MEDITATION"
                }
                context.startService(intent)
            } catch (_: Exception) {
            }

            if (!isCompletedApiCalled) {
                checkIfSeventyPercentBeadCompleted(targetChantCount, chantCount)
            }
        }
    }

    /**
     * The controller is hidden and the video is zoomed to fill; requestLayout is posted so it runs
     * after the view's current layout pass.
     */
    fun attachPlayerView(playerView: PlayerView, exoPlayer: ExoPlayer) {
        try {
            this.playerView = playerView
            playerView.player = exoPlayer
            playerView.useController = false
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            playerView.post { playerView.requestLayout() }
            isVideoPlayerReady = true
        } catch (_: Exception) {
            isVideoPlayerReady = false
            try {
                this.playerView = null
            } catch (_: Exception) {
            }
        }
    }

    /**
     * True only for a non-empty id, a session not ended, a player neither idle nor ended and a
     * matching media id; a paused but prepared item counts.
     */
    fun isPlayingActivity(activityId: String): Boolean {
        if (activityId.isNotEmpty() && !isEnded) {
            val player = levelPlayer.player
            if (player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_ENDED) {
                if (player.currentMediaItem?.mediaId == activityId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * While casting, a missing cast player reads as not playing.
     */
    fun isPlayingNow(): Boolean {
        if (isCastingActive.get()) {
            return castPlayer?.isPlaying == true
        }
        return levelPlayer.player.isPlaying
    }

    /**
     * Forward and SeekForward both map to seekForward, and likewise backward; a speed string that
     * is not a number is ignored, and UpdateProgress does nothing.
     */
    fun onAudioUiEvents(uiEvents: UIEvents) {
        viewModelScope.launch {
            when (uiEvents) {
                is UIEvents.Forward -> seekForward()
                is UIEvents.Backward -> seekBackward()
                is UIEvents.SeekForward -> seekForward()
                is UIEvents.SeekBackward -> seekBackward()
                is UIEvents.PlayPause -> playOrPause()
                is UIEvents.SeekTo -> seekTo(uiEvents.position)
                is UIEvents.SeekTOoNext -> seekToNext()
                is UIEvents.SeekToPrevious -> goBackwardAction()
                is UIEvents.SelectedAudioChange -> selectedIndexChanged(uiEvents.index)
                is UIEvents.ChangePlaybackSpeed -> uiEvents.speed.toFloatOrNull()?.let { applyPlaybackSpeed(it) }
                is UIEvents.ChangeRepeatMode -> applyRepeatMode(uiEvents.repeatMode)
                is UIEvents.UpdateProgress -> Unit
            }
        }
    }

    /**
     * Saves the last reported position before pausing. Inside the coroutine, playing maps to
     * Paused, ended maps to Stop and anything else maps to Play.
     */
    fun playOrPause() {
        if (isPlaying) {
            saveResumeProgress(currentProgressInLong, duration)
        }
        viewModelScope.launch {
            levelPlayer.onPlayerEvents(
                when {
                    isPlaying -> PlayerEvents.Paused
                    isEnded -> PlayerEvents.Stop
                    else -> PlayerEvents.Play
                }
            )
        }
    }

    /**
     * Sets 1x in the field, the UI snapshot and the player, so all three agree.
     */
    fun resetPlaybackSpeed() {
        try {
            currentPlaybackSpeed = 1f
            playerStates.update { it.copy(playbackSpeed = 1f) }
            viewModelScope.launch {
                levelPlayer.onPlayerEvents(PlayerEvents.PlaybackSpeed(speed = 1f))
            }
        } catch (_: Exception) {
        }
    }

    fun resetPlayerState() {
        audioState.update { AudioState.Ended }
        playerStates.update { AudioPlayerStates() }
        currentSelectedAudio = Track()
    }

    /**
     * Unlike resetPlayerState, an ended snapshot is kept so the UI can still show it, and the
     * completion, reward and skip flags are cleared for the next activity.
     */
    fun stopAndReset() {
        try {
            audioState.value = AudioState.Ended
            if (!playerStates.value.ended) {
                playerStates.value = AudioPlayerStates()
            }
            currentSelectedAudio = Track()
            resetPlaybackSpeed()
            isCompletedApiCalled = false
            coinsRewarded = false
            isActivitySkipped = false
            totalSkippedDuration = 0L
        } catch (_: Exception) {
        }
    }

    /**
     * Nothing is saved for chanting or ended sessions, non-numeric ids, or positions or durations
     * of zero or less.
     */
    internal fun saveResumeProgress(position: Long, duration: Long) {
        if (targetChantCount > 0 || isEnded) return

        val activityId = currentPlayingActivityId.toLongOrNull() ?: return
        if (duration <= 0 || position <= 0) return

        val type = currentPlayingActivityType.toIntOrNull() ?: 0

        viewModelScope.launch(ioDispatcher) {
            commonOfflineRepo.saveActivityResumeProgress(
                activityId = activityId,
                activityType = type,
                stoppedAt = position,
                contentLength = duration
            )
        }
    }

    /**
     * Jobs are cancelled first, then stopCasting hands playback back. The cast listener is removed
     * before the cast player is released, and the player state is reset last.
     */
    override fun onCleared() {
        super.onCleared()
        progressJob?.cancel()
        progressJob = null
        playbackJob?.cancel()
        playbackJob = null
        stopCasting()
        extraParams = emptyMap()
        discoveryAttempts = 0
        castProgressJob?.cancel()
        castProgressJob = null
        routeDiscoveryCallback?.let { callback ->
            try {
                val router = MediaRouter.getInstance(context.applicationContext)
                router.removeCallback(callback)
            } catch (_: Exception) {
            }
            routeDiscoveryCallback = null
        }
        castPlayer?.removeListener(castPlayerListener)
        if (isCastingActive.get()) {
            castPlayer?.stop()
        }
        castPlayer?.release()
        castPlayer = null
        isCastingActive.set(false)
        castContext = null
        resetPlayerState()
    }

    /**
     * isCompletedApiCalled is read before anything changes, so the skip event is sent only when
     * completion was not yet reported; the pending load is cancelled too.
     */
    fun activitySkipped(autoPlay: Boolean) {
        val wasCompleted = isCompletedApiCalled
        isActivitySkipped = true
        loadActivityJob?.cancel()
        skipActivityJob?.cancel()

        skipActivityJob = viewModelScope.launch(Dispatchers.Default) {
            if (!wasCompleted) {
                callSkipEvent()
            }
        }
    }

    fun onPlaybackProgress(positionMs: Long, durationMs: Long) {
        var shouldCallCompletion = false
        // A known duration reached by the position marks the end for non-chanting tracks: with
        // repeat off the session ends, while other modes clear the completion flags so the next
        // loop can report again.
        if (durationMs in 1L..positionMs && targetChantCount == 0) {
            if (currentRepeatMode == 0) {
                isEnded = true
            } else {
                isCompletedApiCalled = false
                coinsRewarded = false
            }
        }
        currentProgressInLong = positionMs
        // The percent uses the duration field, not durationMs.
        if (positionMs > 0 && duration > 0) {
            val progress = (
                    positionMs / duration.toFloat()
                            ) * 100f

            // Progress jumping back means a chant loop has finished.
            if (targetChantCount > 0 && lastProgress > progress && !isEnded) {
                // finishNonChanting runs before the loop counter state is incremented.
                finishNonChanting()
                chantCountState.intValue++
            }
            lastProgress = progress

            this.progress = progress
        }
        if (isVolumeFadeEnabled) {
            if (durationMs > 0 && durationMs - positionMs <= 10000L) {
                // Volume is the remaining seconds times 0.1: 4000 ms left gives 0.4, and 10000 ms
                // gives 1.0.
                val volume = ((durationMs.toFloat() - positionMs) / 1000f) * 0.1f
                updateExoVolume(volume)
            } else {
                updateExoVolume(1f)
            }
        }
        remainingProgress = if (durationMs >= positionMs) convertToExoplayerFormat(durationMs - positionMs) else ""
        progressString = convertToExoplayerFormat(positionMs)

        // Chanting sessions go through the bead check; other sessions need a known duration.
        if (!isCompletedApiCalled) {
            if (targetChantCount > 0) {
                checkIfSeventyPercentBeadCompleted(targetChantCount, chantCount)
            } else if (durationMs > 0L) {
                levelContext.hasPlaybackStarted.value = true

                // crossed70 example: start 0, duration 600000 and position 421000 give 0.7017 >
                // 0.7, so it is true.
                val isDone = positionMs >= durationMs
                val crossed70 =
                    !isDone &&
                            sessionStartPositionMs / durationMs.toFloat() < 0.7f &&
                            positionMs / durationMs.toFloat() > 0.7f

                if ((isDone || crossed70) && !isCompletedApiCalled) {
                    shouldCallCompletion = true
                }
                if (shouldCallCompletion) {
                    isCompletedApiCalled = true
                    // At the very end the saved resume point is deleted, so the next play starts
                    // from the beginning.
                    if (isDone) deleteResumeProgress()
                }
                // Called on every tick, with shouldCallCompletion telling the helper whether this
                // tick reported.
                checkIfSeventyPercentCompleted(shouldCallCompletion, positionMs, durationMs)
            }
        }

        // The periodic save is rate-limited by lastSaveTime and saveIntervalMs.
        if (targetChantCount == 0 && !isEnded) {
            val now = System.currentTimeMillis()
            if (now - lastSaveTime >= saveIntervalMs) {
                lastSaveTime = now
                saveResumeProgress(positionMs, durationMs)
            }
        }
    }

    private fun updateExoVolume(volume: Float) {
        viewModelScope.launch {
            levelPlayer.onPlayerEvents(PlayerEvents.UpdateVolume(volume))
        }
    }

    private fun checkIfSeventyPercentCompleted(isCompleted: Boolean, currentPosition: Long, totalDuration: Long) {
        viewModelScope.launch {
            checkIfSeventyPercentCompleted11(isCompleted, currentPosition, totalDuration, this)
        }
    }

    /**
     * The percent uses integer division: 45000 of 60000 ms gives 75, and 0 when the duration is
     * unknown.
     */
    fun callSkipEvent() {
        viewModelScope.launch {
            eventHelper.activityEvent(
                currentPlayingCoachName, currentPlayingActivityType, currentlyPlayingLanguage, "", techniqueId, techniqueName,
                EventHelper.ActivityAction.Skip, mImFrom, mSubSection, currentPlayingActivityId, currentPlayingActivityName,
                currentPlayingActivityUrl, currentPlayingActivityCategory, duration.toString(), currentProgressInLong.toString(),
                (if (duration > 0) currentProgressInLong * 100 / duration else 0L).toString(), "", currentPlayingJourneyId,
                currentPlayingJourneyName, mSubGoal, mSubGoalName
            )
        }
    }

    /**
     * Acts only when levelPlayer reports a Progress state; it rebuilds the fields from that track,
     * restarts observation, then runs the callback, which is skipped in any other state.
     */
    fun restoreCurrentTrack(loadActivityDetails: () -> Unit) {
        val state = levelPlayer.audioState.value
        if (state is LevelAudioState.Progress) {
            val track = state.track
            currentPlayingActivityId = track.trackId
            currentPlayingSeriesId = track.seriesId
            currentSelectedAudio = track
            duration = state.duration
            isPlaying = state.isPlaying
            playerStates.update {
                it.copy(
                    activityName = track.trackName,
                    duration = state.duration,
                    isPlaying = state.isPlaying,
                    ended = false
                )
            }
            startObservingStates()
            loadActivityDetails.invoke()
        }
    }

    /**
     * The purchase completion call and the one-time analytics flags run on every call, whether or
     * not the target was reached.
     */
    private fun checkIfSeventyPercentBeadCompleted(targetCount: Int, completedCount: Int) {
        // Set before the launched report, so neither caller reports this session again.
        if (completedCount >= targetCount) isCompletedApiCalled = true
        viewModelScope.launch {
            if (completedCount >= targetCount) {
                mediaRepo.callTaskCompletedApi(jwtBuilder.createJwt(completionClaims()))
            }
        }
        if (!isOfflineActivity) {
            if (isFromIap && currentlyPlayingIapId != 0) {
                viewModelScope.launch {
                    mediaRepo.iapActivityCompleted(
                        jwtBuilder.createJwt(mapOf("series_id" to currentPlayingSeriesId, "activity_id" to currentPlayingActivityId, "iap_id" to currentlyPlayingIapId))
                    )
                }
            }
        }
        // Each flag is cleared after logging, so each event is logged once.
        if (preferencesDataRepository.callEventOnboarded) {
            eventHelper.logFacebookEvent("lvlmt_android_user_onboarded")
            eventHelper.logFirebaseEvent("lvlana_android_user_onboarded")
            preferencesDataRepository.callEventOnboarded = false
        }
        if (preferencesDataRepository.callEventActivated) {
            eventHelper.logFacebookEvent("lvlmt_android_user_activated")
            eventHelper.logFirebaseEvent("lvlana_android_user_activated")
            preferencesDataRepository.callEventActivated = false
        }
    }

    /** The claims of the activity-completed call, as the other players send them. */
    private fun completionClaims(): Map<String, Any> = mapOf(
        "xp" to currentPlayingActivityXpPoints,
        "activity_id" to currentPlayingActivityId,
        "activity_type" to currentPlayingActivityType,
        "level" to (userState.value.level ?: "0"),
        "completed_at" to getTodaysDate("yyyy/MM/dd"),
        "iam_from" to mImFrom,
        "extras" to if (isVolumeFadeEnabled) trimmedTime else 0L
    )

    fun buildCurrentMediaItem(): MediaItem {
        val url = if (currentPlayingActivityUrl.startsWith("file://"))
            currentPlayingActivityServerUrl
        else
            currentPlayingActivityUrl

        return buildMediaItemFromUrl(url)
    }

    fun buildMediaItemFromUrl(url: String): MediaItem {
        // A coach name of "0" is treated as absent.
        val coachName = if (currentPlayingCoachName != "0") currentPlayingCoachName else ""
        val metadataBuilder = MediaMetadata.Builder()
            .setTitle(currentPlayingActivityName)
            .setSubtitle(coachName)
        // Video items get no artist or artwork and use the MP4 mime type; audio items use MPEG.
        if (!isVideoMode) {
            metadataBuilder.setArtist(if (currentPlayingCoachName != "0") currentPlayingCoachName else "")
            metadataBuilder.setArtworkUri(Uri.parse(currentSelectedAudio.trackImageUrl))
        }
        return MediaItem.Builder()
            .setMediaMetadata(metadataBuilder.build())
            .setMimeType(
                if (isVideoMode) MimeTypes.VIDEO_MP4 else MimeTypes.AUDIO_MPEG
            )
            .setUri(url)
            .build()
    }
}
