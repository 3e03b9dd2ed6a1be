/*
 * Fetches a custom mantra by the event's activity id and fills the details state from it: the
 * selected activity, favorite flag, download state and language name. The loading flag is set at
 * the start of the call and cleared at the end.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.constants.OtherConstants

internal suspend fun MeditationViewModel.loadCustomMantra(
    event: MeditationScreenEvents.LoadCustomMantra
) {
    detailsState.update {
        it.copy(
            isLoading = true,
            totalBead = event.totalBead,
            repeatCount = event.repeatCount
        )
    }

    // A null result skips the let block, so the previous mantra and flags stay as they were even
    // though the bead and repeat counts have already changed.
    val mantra = meditationUseCase.getCustomMantra(event.activityId.toString())

    mantra?.let { response ->
        // Language id 1 and activity type 24 are used when the response has none
        val languageId = response.language ?: 1
        val id = response.id
        // Any non-null result maps to DownloadFinished below, and null maps to NotDownloaded.
        val downloadProcess = downloadHelper.getInitialDownloadState(id)
        val activityId = response.activityType ?: 24
        _selectedActivity.value = response

        detailsState.update {
            it.copy(
                singleMeditationItem = response,
                isMeditationFavorite = favoriteUseCase.checkIfActivityIsFavorite(
                    event.activityId.toString(),
                    activityId,
                    ""
                ),
                singleMeditationDownloadedState = if (downloadProcess != null) {
                    DownloadProgress.DownloadFinished
                } else {
                    DownloadProgress.NotDownloaded
                },
                currentMeditationLanguage = OtherConstants.languageNames.getOrElse(
                    languageId
                ) { "English" }
            )
        }
    }

    // This runs even when no mantra was found, so the loading flag does not stay set on that path.
    detailsState.update { it.copy(isLoading = false) }
}
