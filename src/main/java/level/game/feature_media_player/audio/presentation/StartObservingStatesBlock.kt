/*
 * Turns player updates into the AudioViewModel's fields and its observable audioState and
 * playerStates values. In video mode it replaces progressJob with a loop that polls the player
 * every half second. Otherwise it replaces playbackJob with a collector of levelPlayer.audioState,
 * which maps each LevelAudioState event onto view-model fields and usually builds a fresh
 * AudioPlayerStates. Per-track flags such as isEnded and isCompletedApiCalled are cleared when a
 * new non-empty track id appears and are set on Ended. While isEnded is set, Playing, Progress and
 * Buffering updates are dropped until the playlist moves on.
 */
package level.game.feature_media_player.audio.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import level.game.feature_media_player.audio.data.AudioState
import level.game.feature_media_player.audio.data.Track
import level.game.feature_media_player.common.LevelAudioState

internal class StartObservingStatesBlock(
    private val viewModel: AudioViewModel
) {
    /**
     * The mode is read once per call. Only the job for the chosen mode is cancelled, so a job
     * started earlier for the other mode keeps running.
     */
    suspend operator fun invoke() {
        if (viewModel.isVideoMode) {
            // Cancelling before relaunching keeps two polling loops from writing the same fields.
            viewModel.progressJob?.cancel()
            viewModel.progressJob = viewModel.viewModelScope.launch {
                startObservingVideoPlayer(viewModel)
            }
        } else {
            // Cancel any previous playback job if it exists
            viewModel.playbackJob?.cancel()
            viewModel.playbackJob = viewModel.viewModelScope.launch {
                // The collector handles events one at a time in arrival order. The Ready and
                // Playing branches hand their writes to separately launched coroutines, so those
                // writes can land after later events have already been handled here.
                viewModel.levelPlayer.audioState.collect { state ->
                    when (state) {
                        is LevelAudioState.Initial -> {
                            // Check favorite status for current audio
                                val trackId = viewModel.currentSelectedAudio.trackId
                            // The favorite lookup runs on every Initial event with the fixed
                            // arguments 3 and an empty string. It suspends the collector until it
                            // returns, so later events wait behind it.
                            val favoriteStatus = viewModel.activityFavoriteUseCase.checkIfActivityIsFavorite(trackId, 3, "")
                            viewModel.isCurrentActivityFavorite = favoriteStatus
                            viewModel.audioState.value = AudioState.Initial
                            viewModel.playerStates.value = AudioPlayerStates()
                            // Initial clears the completion and reward flags but leaves isEnded
                            // and the skip state as they were.
                            viewModel.isCompletedApiCalled = false
                            viewModel.coinsRewarded = false
                        }

                        is LevelAudioState.Ready -> {
                            // Ready state - update duration and state
                            val audioUrl = viewModel.currentSelectedAudio.trackUrl
                            // The launched coroutine reads progress, speed and playing state when
                            // it runs, not when the event arrived.
                            viewModel.viewModelScope.launch {
                                viewModel.duration = state.duration
                                viewModel.audioState.value = AudioState.Ready
                                viewModel.playerStates.value = AudioPlayerStates(
                                    activityName = viewModel.currentSelectedAudio.trackName,
                                    playbackSpeed = viewModel.currentPlaybackSpeed,
                                    duration = viewModel.duration,
                                    progress = viewModel.progress,
                                    progressString = viewModel.progressString,
                                    isPlaying = viewModel.isPlaying
                                )
                            }
                        }

                        is LevelAudioState.Playing -> {
                            // Skip logic if ended
                            if (viewModel.isEnded) return@collect
                            // Playing state - update playing status
                            viewModel.isPlaying = state.isPlaying
                            // Playing only reaches here when isEnded is false, and it marks the
                            // snapshot as not buffering whatever the previous state was.
                            viewModel.viewModelScope.launch {
                                viewModel.playerStates.value = AudioPlayerStates(
                                    activityName = viewModel.currentSelectedAudio.trackName,
                                    isBuffering = false,
                                    playbackSpeed = viewModel.currentPlaybackSpeed,
                                    duration = viewModel.duration,
                                    progress = viewModel.progress,
                                    progressString = viewModel.progressString,
                                    isPlaying = viewModel.isPlaying
                                )
                            }
                        }

                        is LevelAudioState.CurrentPlaying -> {
                            // Update track info when a new track starts playing
                            try {
                                // Reset state only if trackId is not empty and different
                                val newTrackId = state.mediaItem.trackId
                                // Only a non-empty id that differs from currentPlayingActivityId
                                // resets per-track progress and flags. If the same track is
                                // announced again, its progress and flags stay as they are.
                                if (newTrackId.isNotEmpty() && newTrackId != viewModel.currentPlayingActivityId) {
                                    viewModel.isEnded = false
                                    viewModel.isCompletedApiCalled = false
                                    viewModel.coinsRewarded = false
                                    viewModel.isActivitySkipped = false
                                    viewModel.totalSkippedDuration = 0L
                                    viewModel.progress = 0f
                                    viewModel.progressString = "00:00"
                                    viewModel.remainingProgress = ""
                                    viewModel.currentProgressInLong = 0
                                }
                                val audioLink = state.mediaItem.trackUrl
                                // The track fields are copied even when the id is empty or
                                // unchanged, so the name, coach and series always follow the
                                // latest announced item.
                                viewModel.currentSelectedAudio = state.mediaItem
                                viewModel.currentPlayingActivityId = state.mediaItem.trackId
                                viewModel.currentPlayingActivityName = state.mediaItem.trackName
                                viewModel.currentPlayingCoachName = state.mediaItem.coachName
                                viewModel.currentPlayingSeriesId = state.mediaItem.seriesId
                            } catch (e: Exception) {
                            }
                        }

                        is LevelAudioState.Progress -> {
                            // After the previous track ended, a different track id means the playlist advanced
                            if (viewModel.isEnded) {
                                // Apart from the CurrentPlaying branch, this is the only place
                                // isEnded is cleared. So if Progress for the next track arrives
                                // before CurrentPlaying does, updates resume here instead of being
                                // dropped.
                                val trackId = state.track.trackId
                                if (trackId.isNotEmpty() && trackId != viewModel.currentPlayingActivityId) {
                                    // Reset state for the NEW track
                                    viewModel.isEnded = false
                                    viewModel.isCompletedApiCalled = false
                                    viewModel.coinsRewarded = false
                                    viewModel.isActivitySkipped = false
                                    viewModel.totalSkippedDuration = 0L
                                    viewModel.progress = 0f
                                    viewModel.progressString = "00:00"
                                    viewModel.remainingProgress = ""
                                    viewModel.currentProgressInLong = 0

                                    // Update local state immediately before processing progress
                                    viewModel.currentSelectedAudio = state.track
                                    viewModel.currentPlayingActivityId = state.track.trackId
                                    viewModel.currentPlayingActivityName = state.track.trackName
                                    viewModel.currentPlayingCoachName = state.track.coachName
                                    viewModel.currentPlayingSeriesId = state.track.seriesId
                                }
                            }

                            // Skip logic if ended
                            if (viewModel.isEnded) return@collect
                            // Progress update
                            viewModel.duration = state.duration
                            // If the track ended and no new id has arrived, the early return above
                            // skips everything from here on, including onPlaybackProgress.
                            viewModel.isPlaying = state.isPlaying
                            // progress, progressString and remainingProgress are read before this
                            // event's onPlaybackProgress call, so the snapshot carries the values
                            // those fields held from earlier events. Unlike the other branches,
                            // playbackSpeed comes from the event rather than the view model.
                            viewModel.playerStates.value = AudioPlayerStates(
                                activityName = viewModel.currentSelectedAudio.trackName,
                                isBuffering = state.isBuffering,  // Use actual buffering state
                                playbackSpeed = state.playbackSpeed,
                                duration = viewModel.duration,
                                progress = viewModel.progress,
                                progressString = viewModel.progressString,
                                isPlaying = viewModel.isPlaying,
                                remainingProgress = viewModel.remainingProgress,
                                currentItemIndex = viewModel.levelPlayer.player.currentMediaItemIndex
                            )
                            // currentSelectedAudio is overwritten from the event on every
                            // Progress, even when the track id did not change.
                            viewModel.currentSelectedAudio = state.track
                            viewModel.onPlaybackProgress(state.progress, state.duration)
                        }

                        is LevelAudioState.Buffering -> {
                            // Skip logic if ended
                            if (viewModel.isEnded) return@collect
                            // Buffering state
                            val audioUrl = viewModel.currentSelectedAudio.trackUrl
                            
                            // Buffering keeps the last known duration and playing flag and only
                            // forces isBuffering to true.
                            viewModel.playerStates.value = AudioPlayerStates(
                                activityName = viewModel.currentSelectedAudio.trackName,
                                isBuffering = true,  // Mark buffering with existing flag
                                playbackSpeed = viewModel.currentPlaybackSpeed,
                                duration = viewModel.duration,
                                progress = viewModel.progress,
                                progressString = viewModel.progressString,
                                isPlaying = viewModel.isPlaying,
                                remainingProgress = viewModel.remainingProgress,
                                currentItemIndex = viewModel.levelPlayer.player.currentMediaItemIndex
                            )
                            
                            // Update progress bar even during buffering to show estimated position
                            if (viewModel.duration > 0) {
                                // The position is only reported once a positive duration is known
                                // from an earlier Ready or Progress event; a zero duration skips
                                // the update.
                                viewModel.onPlaybackProgress(state.progress, viewModel.duration)
                            }
                        }

                        is LevelAudioState.Error -> {
                            // Error state - set error message
                            viewModel.playerStates.value =
                                viewModel.playerStates.value.copy(
                                    isBuffering = false,
                                    isPlaying = false,
                                    errorMessage = state.errorMessage
                                )
                            // Clearing the view-model flag keeps snapshots built in later branches
                            // from showing playback until a Playing or Progress event sets it
                            // again. The snapshot itself comes from copy, so the name, progress
                            // and duration shown before the error stay.
                            viewModel.isPlaying = false
                        }

                        // Repeat-mode changes and Finish carry nothing the player state shows.
                        is LevelAudioState.RepeatModeChanged, LevelAudioState.Finish -> Unit

                        is LevelAudioState.Ended -> {
                            // Ended state - update all states to completed
                            viewModel.audioState.value = AudioState.Ended
                            // The end snapshot sets no activityName or buffering flag, so those
                            // take the AudioPlayerStates defaults.
                            viewModel.playerStates.value = AudioPlayerStates(
                                playbackSpeed = viewModel.currentPlaybackSpeed,
                                duration = viewModel.duration,
                                progress = viewModel.progress,
                                progressString = viewModel.progressString,
                                isPlaying = false,
                                ended = true
                            )
                            
                            // A skipped activity is not marked as ended
                            if (!viewModel.isActivitySkipped) {
                                // Once isEnded is set, Playing, Progress and Buffering events are
                                // ignored until a different non-empty track id arrives. A skipped
                                // activity leaves isEnded false, so its updates keep flowing and
                                // no resume progress is deleted.
                                viewModel.isEnded = true
                                viewModel.isCompletedApiCalled = true
                                viewModel.deleteResumeProgress()
                            }
                            
                            // The selected track is reset after the snapshot is published; the
                            // CurrentPlaying or Progress branch fills it in again for the next
                            // item.
                            viewModel.currentSelectedAudio = Track()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Video mode: the video player reports no audio states, so its position is polled every half
 * second into the same fields and playerStates, until the job is cancelled.
 */
internal suspend fun startObservingVideoPlayer(viewModel: AudioViewModel) {
    while (currentCoroutineContext().isActive) {
        // exoPlayer is used when it is set; otherwise the level player's player is polled.
        val player = viewModel.exoPlayer ?: viewModel.levelPlayer.player
        val duration = player.duration
        // A non-positive duration keeps the last known value in the view model, while the value
        // passed to onPlaybackProgress is clamped. For example, a duration of -5 is sent as 0.
        if (duration > 0) viewModel.duration = duration
        viewModel.isPlaying = player.isPlaying
        viewModel.onPlaybackProgress(player.currentPosition, duration.coerceAtLeast(0L))
        // copy keeps activityName, buffering and any error message from the previous snapshot,
        // since the polled player does not supply them.
        viewModel.playerStates.value = viewModel.playerStates.value.copy(
            isPlaying = viewModel.isPlaying,
            duration = viewModel.duration,
            progress = viewModel.progress,
            progressString = viewModel.progressString,
            remainingProgress = viewModel.remainingProgress,
            playbackSpeed = viewModel.currentPlaybackSpeed,
        )
        // The half-second delay is also the point where cancelling progressJob stops the loop.
        delay(500)
    }
}
