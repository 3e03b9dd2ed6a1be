package level.game

import kotlinx.coroutines.flow.update
import level.game.level_core.extensions.safePopBackStack
import level.game.utils.stopMantraPlayer

/**
 * Closes the active media player and pops the back stack if a music player screen is shown,
 * unless the view model's close handler takes over for the current track.
 */
internal class ClosePlayerJob(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        val safeTrackId = activity.currentPlayingMusicFlow.value.trackId

        // A registered handler may take over closing the player for this track
        val guidedMeditationChanged = activity.mainViewModel.closePlayerInterceptor
        // When the interceptor returns true, the player and navigation are left untouched.
        if (guidedMeditationChanged != null && guidedMeditationChanged(safeTrackId)) return

        stopMantraPlayer(activity)

        activity.mainViewModel.setPlayerVisible(false)
        activity.currentPlayingMusicFlow.update { CurrentPlayingMusic() }
        activity.mediaPlayerManager.resetPlayer()

        val currentRoute = activity.requireNavController().currentBackStackEntry
            ?.destination?.route
        // Pop only when the top route is a player screen. A null route or any other screen is left
        // in place.
        if (currentRoute?.contains("MusicPlayerScreen") == true ||
            currentRoute?.contains("MusicSmallPlayer") == true
        ) {
            activity.requireNavController().safePopBackStack()
        }
    }
}
