/*
 * Passes the chosen speed to the player listener as a PlaybackSpeed event.
 */
package level.game.feature_media_player.video.ui

import level.game.feature_media_player.common.PlayerEvents

internal suspend fun VideoPlayerViewModel.runOnPlaybackSpeedChanged(speed: Float) {
    playerListener.onPlayerEvents(PlayerEvents.PlaybackSpeed(speed))
}
