/*
 * A private AudioViewModel extension, callable only within this file.
 */
package level.game.feature_media_player.audio.presentation

private suspend fun AudioViewModel.setMediaItems() {
}
