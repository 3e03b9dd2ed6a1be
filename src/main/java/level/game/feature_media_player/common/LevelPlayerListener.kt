/*
 * Connects one ExoPlayer to the UI by turning PlayerEvents commands into player calls and
 * publishing the outcome as a LevelAudioState StateFlow. The state is written from two sides.
 * Command handlers set Playing or Progress eagerly, while the listener callbacks
 * onIsPlayingChanged, onPlaybackStateChanged and onPlayerError overwrite it as the player reports
 * changes, so the most recent writer wins. While playback runs, a single coroutine job polls the
 * player every half second, and starting or stopping it always replaces or cancels that one job.
 * Skipping back or to the next item first saves the current position through CommonOfflineRepo,
 * then reads the new item's saved position and seeks to it.
 */
package level.game.feature_media_player.common

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_media_player.audio.data.Track
import level.game.level_core.room.domain.CommonOfflineRepo

@Singleton
class LevelPlayerListener @Inject constructor(
    private val exoPlayer: ExoPlayer,
    private val commonOfflineRepo: CommonOfflineRepo
) : Player.Listener {

    /**
     * Callback for showing toast messages to the user.
     * Set this from the UI layer.
     */
    var onShowToast: ((String) -> Unit)? = null

    /**
     * Single source of UI state for collectors of audioState. Example: after PlayerEvents.Play
     * writes Playing(true), a later STATE_READY callback replaces it with Ready(duration).
     */
    private val _audioState = MutableStateFlow<LevelAudioState>(LevelAudioState.Initial)
    val audioState: StateFlow<LevelAudioState> = _audioState.asStateFlow()
    
    /**
     * The poller runs on the main dispatcher, so every player read inside the loop happens on that
     * thread. SupervisorJob keeps a failed child from cancelling the whole scope.
     */
    private val listenerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds at most one polling job. startProgressUpdate cancels the previous job before storing a
     * new one, and stopProgressUpdate cancels it and sets this to null.
     */
    private var progressUpdateJob: Job? = null

    init {
        // Registering in init means callbacks start as soon as the singleton is built. This class
        // never removes itself as a listener.
        exoPlayer.addListener(this)
    }

    /**
     * A deliberate stop and a failure both leave the player in STATE_IDLE, and only a failed
     * player has a non-null playerError, so this is true only for the stopped case.
     */
    private fun isStoppedIdle(): Boolean {
        return exoPlayer.playbackState == Player.STATE_IDLE && exoPlayer.playerError == null
    }

    /**
     * Runs one command. seekPosition is read by SeekTo and SelectedAudioChange, and selectedIndex
     * only by SelectedAudioChange. The function suspends because the two skip branches read and
     * write the repository.
     */
    suspend fun onPlayerEvents(
        playerEvents: PlayerEvents,
        selectedIndex: Int = 0,
        seekPosition: Long = 0,
    ) {
        when (playerEvents) {
            PlayerEvents.Backward -> {
                // The id is captured before the skip so resumeQueueItemIfTrackChanged can tell
                // whether the item really changed. With no previous item the id stays the same and
                // no resume seek happens.
                val previousMediaId = exoPlayer.currentMediaItem?.mediaId
                // Flush current position to ActivityResumeEntity before skipping away
                flushCurrentQueueItemResumeProgress()
                exoPlayer.seekToPreviousMediaItem()
                resumeQueueItemIfTrackChanged(previousMediaId)
            }

            PlayerEvents.Forward -> {
                // Unlike SeekToNext, this path neither saves nor restores a resume position.
                exoPlayer.seekToNext()
            }

            PlayerEvents.SeekBackward -> {
                // Fixed 10,000 ms step from the current position, for example 42,000 ms becomes
                // 32,000 ms. SeekForward adds the same amount.
                exoPlayer.seekTo(exoPlayer.currentPosition - 10000)
            }

            PlayerEvents.SeekForward -> {
                exoPlayer.seekTo(exoPlayer.currentPosition + 10000)
            }

            PlayerEvents.PlayPause -> {
                playORPause()
            }

            PlayerEvents.SeekToNext -> {
                val previousMediaId = exoPlayer.currentMediaItem?.mediaId
                // Flush current position to ActivityResumeEntity before skipping to next
                flushCurrentQueueItemResumeProgress()
                exoPlayer.seekToNextMediaItem()
                resumeQueueItemIfTrackChanged(previousMediaId)
            }

            is PlayerEvents.PlaybackSpeed -> {
                exoPlayer.setPlaybackParameters(
                    PlaybackParameters(
                        playerEvents.speed
                    )
                )
            }

            is PlayerEvents.ChangeRepeatMode -> {
                exoPlayer.setRepeatMode(playerEvents.repeatMode)
            }

            PlayerEvents.SeekTo -> {
                exoPlayer.seekTo(seekPosition)
            }

            PlayerEvents.SelectedAudioChange -> {
                when (selectedIndex) {
                    // Choosing the item that is already current toggles play/pause instead of
                    // restarting it.
                    exoPlayer.currentMediaItemIndex -> {
                        playORPause()
                    }

                    else -> {
                        // A positive seekPosition starts the chosen item at that offset, and zero
                        // starts it at its default position. Math.max turns a negative index into
                        // the first item.
                        if (seekPosition > 0) {
                            exoPlayer.seekTo(
                                Math.max(0, selectedIndex),
                                seekPosition
                            )
                        } else {
                            exoPlayer.seekToDefaultPosition(
                                Math.max(0, selectedIndex)
                            )
                        }
                        // play() is called, then the state is set to Playing(true) and progress
                        // polling starts directly.
                        exoPlayer.play()
                        _audioState.value = LevelAudioState.Playing(true)
                        startProgressUpdate()
                    }
                }
            }

            is PlayerEvents.UpdateProgress -> {
                // newProgress is a fraction of the duration, so 0.25 of a 200,000 ms item seeks to
                // 50,000 ms.
                exoPlayer.seekTo(
                    (exoPlayer.duration * playerEvents.newProgress).toLong()
                )
            }

            is PlayerEvents.UpdateVolume -> {
                exoPlayer.setVolume(playerEvents.volume)
            }

            PlayerEvents.Play -> {
                // prepare runs only from STATE_IDLE, so a stopped or never-prepared player loads
                // its media again before play.
                if (exoPlayer.playbackState == Player.STATE_IDLE) exoPlayer.prepare()
                exoPlayer.play()
                _audioState.value = LevelAudioState.Playing(true)
                startProgressUpdate()
            }

            PlayerEvents.Paused -> {
                exoPlayer.pause()
                _audioState.value = LevelAudioState.Playing(false)
            }

            PlayerEvents.Stop -> {
                // stopProgressUpdate runs after stop and writes Playing(false) directly, so that
                // value is set here whatever the callbacks published during stop.
                exoPlayer.stop()
                stopProgressUpdate()
            }

            is PlayerEvents.LoadPlaylist -> {
                // The index refers to the item list that is already loaded. This branch sets no
                // media items, so setMediaItemList or addMediaItem must have run first.
                exoPlayer.shuffleModeEnabled = playerEvents.shuffle
                exoPlayer.seekToDefaultPosition(Math.max(0, playerEvents.index))
                exoPlayer.prepare()
                exoPlayer.play()
                _audioState.value = LevelAudioState.Playing(true)
                startProgressUpdate()
            }
        }

    }

    /**
     * Saves the current queue item's playback position to ActivityResumeEntity before
     * skipping to another track, so that coming back resumes from that position.
     */
    private suspend fun flushCurrentQueueItemResumeProgress() {
        // Errors from the player or the repository are swallowed, so a failed save never blocks
        // the skip that follows.
        try {
            val mediaItem = exoPlayer.currentMediaItem ?: return
            val mediaItemId = mediaItem.mediaId?.toLongOrNull() ?: return
            val currentPos = exoPlayer.currentPosition
            val dur = exoPlayer.duration
            // A missing item, a non-numeric media id, an unknown or zero duration (an unknown
            // duration is negative), or a position of 0 returns without saving, so only a real
            // in-progress position is stored.
            if (dur <= 0L || currentPos <= 0L) return
            // ActivityType is kept in the extras as a string and parsed here. A missing or
            // non-numeric value is saved as type 0.
            val trackType = exoPlayer.currentMediaItem?.mediaMetadata?.extras
                ?.getString("ActivityType")?.toIntOrNull() ?: 0
            commonOfflineRepo.saveActivityResumeProgress(
                activityId = mediaItemId,
                activityType = trackType,
                stoppedAt = currentPos,
                contentLength = dur
            )
        } catch (_: Exception) { }
    }

    /**
     * Called after skip. If the new current item's ActivityResumeEntity has a stoppedAt > 0,
     * seeks to that position and shows a toast to the user.
     * No-ops if the track hasn't changed (single-item repeat, etc).
     */
    private suspend fun resumeQueueItemIfTrackChanged(previousMediaId: String?) {
        try {
            val newMediaItem = exoPlayer.currentMediaItem ?: return
            val newMediaId = newMediaItem.mediaId ?: return
            // An unchanged id means the skip stayed on the same item, so its position is left
            // alone.
            if (newMediaId == previousMediaId) return

            val mediaItemId = newMediaId.toLongOrNull() ?: return
            val resume = commonOfflineRepo.getActivityResumeProgress(mediaItemId)
            // With no saved row, or a stoppedAt of 0, the new item keeps its default start
            // position.
            val resumeMs = resume?.stoppedAt ?: 0L
            if (resumeMs > 0L) {
                exoPlayer.seekTo(resumeMs)
                // The seek happens whether or not onShowToast is set. Without a callback no
                // message is shown.
                onShowToast?.invoke("Resuming where you left off")
            }
        } catch (_: Exception) { }
    }

    // Start progress update coroutine
    private fun startProgressUpdate() {
        // Cancelling first keeps exactly one poller alive even when play is triggered repeatedly.
        progressUpdateJob?.cancel()

        progressUpdateJob = listenerScope.launch {
            // The first Progress is emitted 500 ms after start. The loop has no exit of its own
            // and ends only when the job is cancelled at one of its delay calls.
            delay(500)
            while (true) {
                // Every tick rebuilds Track from the current item's metadata. A null title, artist
                // or artwork becomes the text "null" through toString, and absent int extras read
                // as 0.
                _audioState.value = LevelAudioState.Progress(
                    progress = exoPlayer.currentPosition,
                    duration = exoPlayer.duration,
                    isPlaying = exoPlayer.isPlaying,
                    playbackSpeed = exoPlayer.playbackParameters.speed,
                    repeatMode = exoPlayer.repeatMode,
                    isBuffering = exoPlayer.isLoading,
                    track = exoPlayer.currentMediaItem.let { mediaItem ->
                        Track(
                            trackId = mediaItem?.mediaId ?: "",
                            trackImageUrl = mediaItem?.mediaMetadata?.artworkUri.toString(),
                            trackName = mediaItem?.mediaMetadata?.title.toString(),
                            coachName = mediaItem?.mediaMetadata?.artist.toString(),
                            trackType = mediaItem?.mediaMetadata?.extras
                                ?.getString("ActivityType") ?: "",
                            isSeries = mediaItem?.mediaMetadata?.extras
                                ?.getInt("IsTrackSeries") ?: 0,
                            seriesId = mediaItem?.mediaMetadata?.extras
                                ?.getString("TrackSeriesId") ?: "",
                            isPaid = mediaItem?.mediaMetadata?.extras
                                ?.getInt("isTrackPaid") ?: 0,
                            isPlaylist = mediaItem?.mediaMetadata?.extras
                                ?.getInt("isTrackPlaylist") ?: 0,
                            playlistId = mediaItem?.mediaMetadata?.extras?.getInt("playlistId") ?: 0
                        )
                    },
                )
                delay(500) // Update every half second

            }
        }
    }

    // Stop progress update
     private fun stopProgressUpdate() {
        // Cancels polling and publishes Playing(false). It is called from Stop, resetPlayer, and
        // onIsPlayingChanged when playback pauses.
        progressUpdateJob?.cancel()
        progressUpdateJob = null
        _audioState.value = LevelAudioState.Playing(false)
    }

    /**
     * Replaces the whole queue, always turns repeat off and starts playback. A negative index is
     * treated as 0. No state is written here, so the callbacks publish the result.
     */
    fun setMediaItemList(mediaItems: List<MediaItem>, currentIndex: Int, startPositionMs: Long = 0L) {
        exoPlayer.setMediaItems(mediaItems)
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF)
        if (startPositionMs > 0L) {
            // Seek to the provided position immediately
            exoPlayer.seekTo(Math.max(0, currentIndex), startPositionMs)
        } else {
            exoPlayer.seekToDefaultPosition(Math.max(0, currentIndex))
        }
        exoPlayer.prepare()
        exoPlayer.play()
    }

    /**
     * Loads a single item in place of the queue. With isFirstScroll the item is prepared and then
     * paused, so it is loaded but silent. Otherwise it plays, and any exception is discarded.
     */
    fun addMediaItem(mediaItem: MediaItem, isFirstScroll: Boolean = false, repeatMode: Int = Player.REPEAT_MODE_OFF, startPositionMs: Long = 0L) {
        try {
            exoPlayer.playWhenReady = true
            exoPlayer.setRepeatMode(repeatMode)
            if (startPositionMs > 0L) {
                exoPlayer.setMediaItem(mediaItem, startPositionMs)
            } else {
                exoPlayer.setMediaItem(mediaItem)
            }
            exoPlayer.prepare()
            if (isFirstScroll) {
                exoPlayer.pause()
            }
            else {
                exoPlayer.play()
            }
        }
        catch (_: Exception) {
        }
    }

    /**
     * Lets outside code overwrite the state. The next callback or poll tick may replace it.
     */
    fun changeAudioState(state: LevelAudioState) {
        _audioState.value = state
    }

    /**
     * An exception reading the player is reported as not playing.
     */
    fun isPlaying(): Boolean {
        return try {
            exoPlayer.isPlaying
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Three cases. A player holding an error is prepared again and played. A playing player is
     * paused. Otherwise playback resumes, preparing first only from STATE_IDLE. Both play paths
     * also start polling.
     */
    private suspend fun playORPause() {
        if (exoPlayer.playerError != null) {
            // Rebuild the media source before retrying
            exoPlayer.prepare()
            exoPlayer.play()
            _audioState.update { LevelAudioState.Playing(true) }
            startProgressUpdate()
        } else if (exoPlayer.isPlaying) {
            exoPlayer.pause()
            _audioState.value = LevelAudioState.Playing(false)
        } else {
            // Resume playback (explicit play command when player was paused)
            if (exoPlayer.playbackState == Player.STATE_IDLE) exoPlayer.prepare()
            exoPlayer.play()
            _audioState.update { LevelAudioState.Playing(true) }
            startProgressUpdate()
        }
    }

    /**
     * Left empty. Of the listener callbacks only onIsPlayingChanged, onPlaybackStateChanged and
     * onPlayerError change state in this class.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onCues(cues: MutableList<Cue>) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Example: a pause while READY publishes Playing(false), then CurrentPlaying(track), then
     * Playing(false) again through stopProgressUpdate. StateFlow conflates values, so a slow
     * collector may see only the last one.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // When playback has ended or the player was stopped, the state is already set by
        // onPlaybackStateChanged — don't override it with Playing(false).
        if (!isPlaying && (exoPlayer.playbackState == Player.STATE_ENDED || isStoppedIdle())) {
            // Only the job is cleared here, leaving Ended or Initial from onPlaybackStateChanged
            // in place.
            progressUpdateJob?.cancel()
            progressUpdateJob = null
            return
        }
        _audioState.value = LevelAudioState.Playing(isPlaying)
        exoPlayer.currentMediaItem?.let { media ->
            val mediaId = media.mediaId
            val extras = media.mediaMetadata.extras
            // Bundle.getInt returns 0 for an absent key and getString returns null, which falls
            // back to the empty string, so an item without extras still builds a Track.
            val isDownload = extras?.getInt("IsTrackFromDownloads") ?: 0
            val isSeries = extras?.getInt("IsTrackSeries") ?: 0
            val seriesId = extras?.getString("TrackSeriesId") ?: ""
            val activityType = extras?.getString("ActivityType") ?: ""
            val isPaid = extras?.getInt("isTrackPaid") ?: 0
            val playlistId = extras?.getInt("playlistId") ?: 0
            val isTrackPlaylist = extras?.getInt("isTrackPlaylist") ?: 0

            val track = Track(
                trackId = mediaId ?: "",
                trackImageUrl = media.mediaMetadata.artworkUri.toString(),
                trackName = media.mediaMetadata.title.toString(),
                coachName = media.mediaMetadata.artist.toString(),
                trackType = activityType,
                isSeries = isSeries,
                seriesId = seriesId,
                isFromDownloads = isDownload,
                isPaid = isPaid,
                isPlaylist = isTrackPlaylist,
                playlistId = playlistId
            )

            _audioState.value = LevelAudioState.CurrentPlaying(track)
        }

        // Playing starts the poller. Not playing cancels it and ends with Playing(false),
        // replacing the CurrentPlaying just set.
        if (isPlaying) startProgressUpdate() else stopProgressUpdate()

    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    /**
     * Left empty, so a new item's details reach the state only through onIsPlayingChanged and the
     * poll loop.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            // A stopped player maps to Initial. A failed player keeps an Error that is already
            // published, and otherwise shows as Buffering at its last position.
            Player.STATE_IDLE -> {
                // A failed player also sits in STATE_IDLE. An Error state already set is kept;
                // otherwise it is shown as Buffering at its last position rather than reset to
                // Initial.
                _audioState.value = if (isStoppedIdle()) {
                    LevelAudioState.Initial
                } else if (_audioState.value is LevelAudioState.Error) {
                    _audioState.value
                } else {
                    LevelAudioState.Buffering(exoPlayer.currentPosition)
                }
            }
            Player.STATE_BUFFERING -> {
                _audioState.value = LevelAudioState.Buffering(exoPlayer.currentPosition)
            }
            Player.STATE_READY -> {
                // The duration is passed as the player reports it, which can be the unknown-time
                // constant if the media has no known length yet.
                _audioState.value = LevelAudioState.Ready(exoPlayer.duration)
            }
            Player.STATE_ENDED -> {
                _audioState.value = LevelAudioState.Ended
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * Two network codes and two decoder codes get their own messages, and every other code gets
     * the generic one. Both non-network messages include the numeric code.
     */
    override fun onPlayerError(error: PlaybackException) {
        // Show user-friendly error message based on error code
        val errorMessage = when (error.errorCode) {
            // Network errors
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                "Network error. Please check your connection."
            }
            // Codec/Format errors
            PlaybackException.ERROR_CODE_DECODING_FAILED,
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> {
                "Video codec not supported on this device. Error code: ${error.errorCode}"
            }
            // Other errors
            else -> {
                "Unable to play this video. Error code: ${error.errorCode}"
            }
        }

        // This Error survives a later STATE_IDLE callback and stays until play, prepare or another
        // state replaces it.
        _audioState.value = LevelAudioState.Error(error.errorCode, errorMessage, exception = error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * Exposes the same player instance. Calls made on it directly bypass this class's eager state
     * writes, although the registered callbacks still fire.
     */
    val player: ExoPlayer
        get() = exoPlayer

    /**
     * Replaces the queue with one item built from the URL. It has no metadata extras, so Track
     * fields built from it fall back to empty strings and zeros.
     */
    fun playAudio(url: String) {
        // Create a new media item from the given URL
        val mediaItem = MediaItem.fromUri(url)

        // Set the media item to the player
        exoPlayer.setMediaItem(mediaItem)

        // Prepare the player asynchronously
        exoPlayer.prepare()

        // Start playback
        exoPlayer.play()

    }

    /**
     * stopProgressUpdate publishes Playing(false) first, then the player is stopped and emptied,
     * and Initial is written last.
     */
    fun resetPlayer() {
        // Cancel any active coroutines first
        stopProgressUpdate()


            exoPlayer.stop()


        exoPlayer.clearMediaItems()
        _audioState.value = LevelAudioState.Initial
    }
}
