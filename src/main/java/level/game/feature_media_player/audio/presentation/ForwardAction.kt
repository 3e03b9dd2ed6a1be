/*
 * Sends a Forward event to the player wrapper and swallows any exception it throws.
 */
package level.game.feature_media_player.audio.presentation

import level.game.feature_media_player.common.PlayerEvents

internal suspend fun AudioViewModel.forwardAction() {

    try {
        val interactionAppEvent = PlayerEvents.Forward

        levelPlayer.onPlayerEvents(interactionAppEvent)

    } catch (e: Exception) {

        // Ignore playback failures

    }
}
