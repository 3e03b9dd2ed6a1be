/*
 * Switches the music screen between the recents view, the playlists view and a category search,
 * based on the chosen category name. It then records that name as the selected category.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.update

internal suspend fun MusicViewModel.onEvent7(events: MusicScreenEvents){
    val data = events as MusicScreenEvents.OnMusicCategoryChanged
        // Matching is exact and case-sensitive. Any other label hides both panels and starts
        // searchMusic with that label.
        when(data.category){
            "Recents" -> {
                screenState.update {
                    it.copy(showContinuePlaying = true, showPlaylist = false)
                }
            }
            "Your Playlists" -> {
                screenState.update {
                    it.copy(showContinuePlaying = false, showPlaylist = true)
                }
            }
            else -> {
                screenState.update {
                    it.copy(showContinuePlaying = false, showPlaylist = false)
                }
                searchMusic(data.category)
            }
        }
        screenState.update {
            it.copy(selectedCategory = data.category)
        }
}
