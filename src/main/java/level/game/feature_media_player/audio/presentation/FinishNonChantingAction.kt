/*
 * Pauses the cast player when casting is active, otherwise the local player, and ignores any
 * exception.
 */
package level.game.feature_media_player.audio.presentation

internal fun AudioViewModel.finishNonChantingAction() {
    try {
        if (isCastingActive.get()) {
            castPlayer?.playWhenReady = false
        } else {
            levelPlayer.player.pause()
        }
    } catch (e: Exception) {
        // Pause failed; ignore
    }
}
