package level.game.feature_music.presentation

internal suspend fun MusicViewModel.onEvent16() {
    // This event needs no handling.
}
