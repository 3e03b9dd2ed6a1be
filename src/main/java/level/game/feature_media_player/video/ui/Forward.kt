/*
 * Jumps 10000 ahead of the current position, announces a forward seek, then refreshes progress
 * from the player.
 */
package level.game.feature_media_player.video.ui

import level.game.feature_media_player.common.PlayerEvents

internal suspend fun VideoPlayerViewModel.runForward() {
    setPosition(currentPosition() + 10000)
    playerListener.onPlayerEvents(PlayerEvents.SeekForward)
    // A null player reports 0 for both values.
    val position = player?.currentPosition ?: 0L
    val duration = player?.duration ?: 0L
    updateProgress(position, duration)
}
