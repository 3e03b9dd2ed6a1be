/*
 * Copies the flag into the view model's isPlayingViaSeriesScreen, overwriting the previous value.
 */
package level.game.feature_media_player.audio.presentation

fun setPlayingViaSeriesScreen(audioViewModel: AudioViewModel, isPlayingViaSeriesScreen: Boolean) {
    audioViewModel.isPlayingViaSeriesScreen = isPlayingViaSeriesScreen
}
