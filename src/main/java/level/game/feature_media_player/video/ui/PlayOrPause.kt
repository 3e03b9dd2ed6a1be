/*
 * Sends one PlayPause toggle event to the player listener.
 */
package level.game.feature_media_player.video.ui

import level.game.feature_media_player.common.PlayerEvents

internal suspend fun VideoPlayerViewModel.runPlayOrPause() {
    playerListener.onPlayerEvents(PlayerEvents.PlayPause)
}
