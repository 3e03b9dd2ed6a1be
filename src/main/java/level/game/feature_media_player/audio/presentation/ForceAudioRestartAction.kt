/*
 * Every call throws NullPointerException at once and never returns normally.
 */
package level.game.feature_media_player.audio.presentation

internal suspend fun AudioViewModel.forceAudioRestartAction() {
    throw NullPointerException()
}
