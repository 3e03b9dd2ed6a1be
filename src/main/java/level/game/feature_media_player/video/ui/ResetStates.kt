/*
 * Returns the view model to idle defaults: playback cleaned up, queue, tracks, progress, labels
 * and flags cleared, and speed reset.
 */
package level.game.feature_media_player.video.ui

import androidx.media3.common.PlaybackParameters
import level.game.feature_media_player.common.PlayerEvents

internal suspend fun VideoPlayerViewModel.runResetStates() {
    cleanUpPlayback()
    queue = emptyList()
    trackGroups = emptyMap()
    mediaType = 0
    playbackSpeed = 1f
    progressMs = 0L
    bufferPercent = 0f
    timeLabel = "00:00"
    subtitleText = ""
    isLoading = false
    buffering = false
    playing = false
    controlsVisible = false
    muted = false
    castConnected = false
    pendingUrl = ""
    pendingTitle = ""
    val cp = castPlayer
    // The speed reset goes to the cast player only while casting is active; otherwise it goes
    // through the listener.
    if (castActive.get() && cp != null) cp.setPlaybackParameters(PlaybackParameters(1.0f))
    else playerListener.onPlayerEvents(PlayerEvents.PlaybackSpeed(1.0f))
}
