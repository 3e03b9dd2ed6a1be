/*
 * Forwards a new playback speed to the player and records it in the view model only if forwarding
 * did not throw.
 */
package level.game.feature_media_player.audio.presentation

import level.game.feature_media_player.common.PlayerEvents

internal suspend fun AudioViewModel.applyPlaybackSpeed(speed: Float) {
    try {
        levelPlayer.onPlayerEvents(PlayerEvents.PlaybackSpeed(speed))
    } catch (e: Exception) {
        // If the player call throws, the function returns early, so currentPlaybackSpeed keeps its
        // old value and the exception is dropped.
        return
    }
    try {
        currentPlaybackSpeed = speed
    } catch (e: Exception) {
        return
    }
}
