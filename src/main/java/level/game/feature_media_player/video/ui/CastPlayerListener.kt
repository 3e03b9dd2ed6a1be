/*
 * Feeds cast-player events into VideoPlayerViewModel state: the playing and buffering flags, the
 * cast progress tracking job, the retry counter, the cast position and the playback speed. When
 * playback starts or the player becomes ready, any earlier progress job is cancelled before a new
 * one is launched in viewModelScope, so only one tracker runs at a time. castRetryCount is shared
 * state: errors increment it and reaching STATE_READY sets it back to zero. Remote and decoder
 * errors are retried through handleCastError until maxCastRetries is reached; after that, and for
 * unlisted error codes, playback switches to the local player.
 */
package level.game.feature_media_player.video.ui

import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.launch

class CastPlayerListener(
    private val viewModel: VideoPlayerViewModel
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel.playing = isPlaying
        // Tracking restarts here only when shouldTrackCastProgress is set, and the old job is
        // cancelled first so two trackers never update progress together.
        if (isPlaying && viewModel.shouldTrackCastProgress.get()) {
            viewModel.castProgressJob?.cancel()
            viewModel.castProgressJob = viewModel.viewModelScope.launch { viewModel.startCastProgressTracking() }
        }
        // isBuffering is true only while not playing and the cast player reports STATE_BUFFERING,
        // so starting playback always clears it.
        viewModel.playerState.value = (
            viewModel.playerState.value.copy(
                isBuffering = !isPlaying && viewModel.castPlayer?.playbackState == Player.STATE_BUFFERING
            )
        )
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // Readiness shows the last attempt worked, so the retry budget starts fresh; progress
            // tracking restarts here whether or not shouldTrackCastProgress is set.
            Player.STATE_READY -> { 
                viewModel.castRetryCount = 0  // Reset retry counter
                viewModel.castProgressJob?.cancel()
                viewModel.castProgressJob = viewModel.viewModelScope.launch { viewModel.startCastProgressTracking() }
                viewModel.resetCastState() 
            }
            Player.STATE_BUFFERING -> { viewModel.playerState.value = viewModel.playerState.value.copy(isBuffering = true) }
            Player.STATE_ENDED -> {
                // castCompleted keeps repeated STATE_ENDED reports from changing state more than
                // once; nothing in this listener sets it back to false.
                if (!viewModel.castCompleted) {
                    viewModel.castCompleted = true
                    viewModel.playerState.value = viewModel.playerState.value.copy(isPlaying = false)
                }
            }
            else -> {}
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Seeks and other jumps copy the new position at once, so the progress shown follows the
        // jump without waiting for the tracker.
        viewModel.castPositionMs = newPosition.positionMs
        viewModel.refreshProgress()
    }

    override fun onMetadata(metadata: Metadata) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onPlayerError(error: PlaybackException) {
        when (error.errorCode) {
            // Remote errors are retried before falling back to local playback
            PlaybackException.ERROR_CODE_REMOTE_ERROR -> {
                // If maxCastRetries were 3, the first three remote errors each launch
                // handleCastError and the fourth falls back to local playback.
                if (viewModel.castRetryCount < viewModel.maxCastRetries) {
                    viewModel.castRetryCount++
                    viewModel.viewModelScope.launch {
                        viewModel.handleCastError()
                    }
                } else {
                    // Max retries reached - show toast and switch to local
                    val deviceName = when (viewModel.castDeviceType.ordinal) {
                        2, 3 -> "4K Cast device"
                        else -> "Cast device"
                    }
                    // With no onCastError callback set, the message is dropped, but the switch to
                    // local playback still happens.
                    viewModel.onCastError?.invoke("This video format is not compatible with your $deviceName. Playing locally instead.")
                    viewModel.switchToLocalPlayback()
                }
            }
            // Decoder errors are retried the same way
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FAILED -> {
                // Decoder errors share castRetryCount with remote errors, so a mix of both counts
                // toward one limit.
                if (viewModel.castRetryCount < viewModel.maxCastRetries) {
                    viewModel.castRetryCount++
                    viewModel.viewModelScope.launch {
                        viewModel.handleCastError()
                    }
                } else {
                    val deviceName = when (viewModel.castDeviceType.ordinal) {
                        2, 3 -> "4K Cast device"
                        else -> "Cast device"
                    }
                    viewModel.onCastError?.invoke("This video format is not compatible with your $deviceName. Playing locally instead.")
                    viewModel.switchToLocalPlayback()
                }
            }
            // Network connection failures are ignored
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {}
            else -> { viewModel.switchToLocalPlayback() }
        }
    }

    override fun onAudioAttributesChanged(value: AudioAttributes) {}
    override fun onAudioSessionIdChanged(value: Int) {}
    override fun onAvailableCommandsChanged(value: Player.Commands) {}
    override fun onCues(value: List<Cue>) {}
    override fun onCues(value: CueGroup) {}
    override fun onDeviceInfoChanged(value: DeviceInfo) {}
    override fun onDeviceVolumeChanged(value: Int, muted: Boolean) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onIsLoadingChanged(value: Boolean) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onMaxSeekToPreviousPositionChanged(value: Long) {}
    override fun onMediaMetadataChanged(value: MediaMetadata) {}
    override fun onPlayWhenReadyChanged(value: Boolean, reason: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // Keeps the view model's speed in step with the speed the cast player reports.
        viewModel.playbackSpeed = playbackParameters.speed
    }
    override fun onPlaybackSuppressionReasonChanged(value: Int) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPlaylistMetadataChanged(value: MediaMetadata) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onRepeatModeChanged(value: Int) {}
    override fun onSeekBackIncrementChanged(value: Long) {}
    override fun onSeekForwardIncrementChanged(value: Long) {}
    override fun onShuffleModeEnabledChanged(value: Boolean) {}
    override fun onSkipSilenceEnabledChanged(value: Boolean) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTrackSelectionParametersChanged(value: TrackSelectionParameters) {}
    override fun onVideoSizeChanged(vid: VideoSize) {}
    override fun onVolumeChanged(value: Float) {}
}
