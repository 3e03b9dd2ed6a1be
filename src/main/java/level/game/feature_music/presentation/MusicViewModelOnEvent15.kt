/*
 * Starts a download without the availability check used in onEvent13 and suspends while the
 * progress flow runs, recording each progress value in downloadMap under the track's id.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.update

internal suspend fun MusicViewModel.onEvent15(events: MusicScreenEvents) {
    // A smart cast: any other event type throws here.
    events as MusicScreenEvents.StartDownloadImmediately

    downloadHelper.startDownload(
        activity = events.music,
        section = "Mind",
        context = events.context
    ).collect { _progress ->

        screenState.update { state ->
            state.copy(
                downloadMap = state.downloadMap.toMutableMap().apply {
                    put(events.music.id, _progress)
                }
            )
        }

        screenState.update {
            it.copy(
                currentPlayedMusic = it.currentPlayedMusic
            )
        }
    }
}
