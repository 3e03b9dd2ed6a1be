/*
 * Announces a backward seek, then refreshes progress from the player's position and duration,
 * using 0 without a player.
 */
package level.game.feature_media_player.video.ui

import level.game.feature_media_player.common.PlayerEvents

internal suspend fun VideoPlayerViewModel.runGoBackward() {
    playerListener.onPlayerEvents(PlayerEvents.SeekBackward)
    val position = player?.currentPosition ?: 0L
    val duration = player?.duration ?: 0L
    updateProgress(position, duration)
}
