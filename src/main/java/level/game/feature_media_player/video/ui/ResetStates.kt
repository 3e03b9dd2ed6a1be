package level.game.feature_media_player.video.ui

import androidx.media3.common.PlaybackParameters
import level.game.feature_media_player.common.PlayerEvents

internal suspend fun VideoPlayerViewModel.runResetStates() {
    // Runs before any field is cleared.
    cleanUpPlayback()
    queue = emptyList()
    trackGroups = emptyMap()
    mediaType = 0
    setSpeed(1f)
    setProgressMs(0L)
    bufferPercent = 0f
    timeLabel = "00:00"
    subtitleText = ""
    setLoading(false)
    buffering = false
    playing = false
    setControlsVisible(false)
    muted = false
    castConnected = false
    pendingUrl = ""
    pendingTitle = ""
    // Speed 1.0 goes to the cast player when cast is active, otherwise to the listener.
    val cp = castPlayer
    if (isCastActive.get() && cp != null) cp.setPlaybackParameters(PlaybackParameters(1.0f))
    else playerListener.onPlayerEvents(PlayerEvents.PlaybackSpeed(1.0f))
}
