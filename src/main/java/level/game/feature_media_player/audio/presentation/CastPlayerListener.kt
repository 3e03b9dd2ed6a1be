/*
 * Turns a cast player's Media3 callbacks into updates on AudioViewModel state. Buffering, ready
 * and ended states drive loading, progress tracking and end flags. Play/pause changes can restart
 * tracking and update the playing flags. Position jumps, errors and speed changes are copied into
 * view-model fields. Most other callbacks are empty. The listener and its handlers share the view
 * model's mutable fields, mainly routeDiscoveryJob, discoveryAttempts and currentPlaybackSpeed.
 */
package level.game.feature_media_player.audio.presentation

import androidx.lifecycle.viewModelScope
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: every callback reads or writes fields on the view model passed in.
 */
class CastPlayerListener(private val viewModel: AudioViewModel) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                // Only this branch sets isLoading on playerStates; nothing here clears it on that
                // flow.
                viewModel.playerStates.update { it.copy(isLoading = true) }
            }
            Player.STATE_READY -> {
                // Resetting the counter on READY means a later error starts again with the full
                // retry allowance checked in onPlayerError.
                viewModel.discoveryAttempts = 0
                // The previous job is cancelled before a new one is stored, so routeDiscoveryJob
                // refers to a single tracking coroutine.
                viewModel.routeDiscoveryJob?.cancel()
                viewModel.routeDiscoveryJob = viewModel.viewModelScope.launch {
                    viewModel.startCastProgressTracking(viewModel)
                }
                // Update initial UI state
                viewModel.viewModelScope.launch {
                    viewModel.updateUIFromCastPlayer(viewModel)
                }
            }
            Player.STATE_ENDED -> {
                // The guard makes repeated STATE_ENDED callbacks update the ended flag once.
                if (!viewModel.isEnded()) {
                    viewModel.setEnded(true)
                    viewModel.playerStates.update { it.copy(ended = true) }
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Tracking is restarted only when playback starts while casting is active; pausing leaves
        // the current job alone.
        if (isPlaying && viewModel.isCastingActive.get()) {
            // Ensure tracking is running when playback starts
            viewModel.routeDiscoveryJob?.cancel()
            viewModel.routeDiscoveryJob = viewModel.viewModelScope.launch {
                viewModel.startCastProgressTracking(viewModel)
            }
        }
        // Update playing state
        viewModel.playerStatesFlow.update {
            // isLoading is true only while not playing and the cast player is buffering. For
            // example, paused in READY gives false. A null castPlayer makes the comparison false,
            // which also gives false.
            it.copy(
                isLoading = !isPlaying && (viewModel.castPlayer?.playbackState == Player.STATE_BUFFERING),
                isPlaying = isPlaying
            )
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // The jump's target position is stored before syncCastState is called.
        viewModel.lastPositionMs = newPosition.positionMs
        viewModel.syncCastState()
    }

    override fun onPlayerError(error: PlaybackException) {
        when (error.errorCode) {
            // This error code returns without retrying or stopping the cast.
            2001 -> return
            1001, 4001, 4003 -> {
                // Retry a limited number of times before falling back to local playback
                if (viewModel.discoveryAttempts < viewModel.maxDiscoveryAttempts) {
                    viewModel.discoveryAttempts++
                    viewModel.viewModelScope.launch {
                        viewModel.handleCastError(viewModel)
                    }
                    return
                }
                // Only castCapability ordinals 2 and 3 choose the longer device wording in the
                // message.
                val deviceType = when (viewModel.castCapability.ordinal) {
                    2, 3 -> "4K Cast device"
                    else -> "Cast device"
                }
                // The message is sent only if journeyAction is set; stopCasting runs either way.
                viewModel.journeyAction?.invoke("This video format is not compatible with your $deviceType. Playing locally instead.")
                viewModel.stopCasting()
            }
            else -> {
                // Any other error code stops casting at once, with no retry and no message.
                viewModel.stopCasting()
            }
        }
    }

    /**
     * This and the other empty overrides leave view-model state unchanged for their events.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // Keeps currentPlaybackSpeed matched to the speed the player reports, even when the change
        // did not come through applyPlaybackSpeed.
        viewModel.currentPlaybackSpeed = playbackParameters.speed
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onRepeatModeChanged(
        repeatMode: Int
    ) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        // Deprecated, handled by onIsLoadingChanged
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Deprecated, handled by onPlaybackStateChanged
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        // Deprecated, handled by onPositionDiscontinuity with explicit positions
    }
}
