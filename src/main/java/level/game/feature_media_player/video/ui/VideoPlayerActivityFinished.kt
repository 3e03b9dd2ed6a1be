/*
 * When an activity finishes, sends a 1x PlaybackSpeed event so the player goes back to normal
 * speed.
 */
package level.game.feature_media_player.video.ui

import level.game.feature_media_player.common.PlayerEvents

class VideoPlayerActivityFinished(
    private val owner: VideoPlayerViewModel,
) {
    suspend operator fun invoke() {
        owner.playerListener.onPlayerEvents(PlayerEvents.PlaybackSpeed(1f))
    }
}
