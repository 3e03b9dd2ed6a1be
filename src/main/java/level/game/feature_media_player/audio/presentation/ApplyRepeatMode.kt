/*
 * Sends a repeat-mode change to the player, then stores it as currentRepeatMode only if sending
 * succeeded.
 */
package level.game.feature_media_player.audio.presentation

import level.game.feature_media_player.common.PlayerEvents

internal suspend fun AudioViewModel.applyRepeatMode(repeatMode: Int) {
    try {
        levelPlayer.onPlayerEvents(PlayerEvents.ChangeRepeatMode(repeatMode))
    } catch (e: Exception) {
        // A throwing player call returns early, so the stored repeat mode stays unchanged.
        return
    }

    try {
        currentRepeatMode = repeatMode
    } catch (e: Exception) {
        return
    }
}
