/*
 * Loads one meditation's details into detailsState, first marking it as loading along with the
 * source index and count. Language and do-not-disturb updates run as coroutines in the given scope
 * that are not awaited, while the details request suspends the caller.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.constants.OtherConstants

internal suspend fun MeditationViewModel.onEventSingleMeditationLoad(scope: CoroutineScope, event: MeditationScreenEvents) {
    scope.launch { this@onEventSingleMeditationLoad.loadSingleMeditationLanguages(event) }
    scope.launch { this@onEventSingleMeditationLoad.updateDndState() }

    detailsState.update {
        it.copy(
            isLoading = true,
            sourceIndex = (event as MeditationScreenEvents.LoadSingleMeditation).sourceIndex,
            sourceCount = event.sourceCount
        )
    }

    val res = meditationUseCase.getSingleMeditationDetails((event as MeditationScreenEvents.LoadSingleMeditation).id)
    val meditation = res?.data
    if (res != null && meditation != null) {
        // A null language falls back to id 1, and an id missing from languageNames is shown as
        // English.
        val langId = meditation.language ?: 1

        // Any non-null stored download state marks the item as finished, and null means not
        // downloaded.
        val initialDownloadState = downloadHelper.getInitialDownloadState(meditation.id)
        val supersoul = res.supersoulProduct
        selectedActivity.value = meditation

        // isLoading stays set here; it is cleared by the final update below
        detailsState.update { state ->
            state.copy(
                singleMeditationItem = meditation,
                superSoulProduct = supersoul,
                isMeditationFavorite = activityFavoriteUseCase.checkIfActivityIsFavorite(event.id, meditation.activityType ?: 2, ""),
                singleMeditationDownloadedState = if (initialDownloadState != null) DownloadProgress.DownloadFinished else DownloadProgress.NotDownloaded,
                currentMeditationLanguage = OtherConstants.languageNames[langId] ?: "English"
            )
        }
    }

    // This runs even when the response or its data is null, so loading is cleared on that path
    // too.
    detailsState.update { it.copy(isLoading = false) }
}
