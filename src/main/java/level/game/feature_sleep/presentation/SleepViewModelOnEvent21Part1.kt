/*
 * Loads one sleep activity by id through a JWT-signed request and fills the single-sleep state
 * with the activity, its favorite flag, its download state, its language name and the supersoul
 * product. Nothing changes if the status is not SUCCESS or if the response or its inner data is
 * null.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.constants.OtherConstants
import level.game.level_core.networking.Status

suspend fun SleepViewModel.sleepViewModelOnEvent21Part1(events: SleepEvents) {
    // The claims carry the requested id and activity type 5, and the favorite lookup below uses
    // the same type.
    val response = jwtBuilder.createJwt(
        claims = mapOf(
            "activity_id" to (events as SleepEvents.LoadSingleSleep).activityId,
            "activity_type" to 5
        )
    ).let {
        sleepRepo.getSleepActivity(it)
    }
    if (response.status == Status.SUCCESS) {
        val res = (response.data) ?: return
        val activity = res.data ?: return
        // A missing language falls back to 1, and a name not found in languageNames falls back to
        // English.
        val currentSleepLanguage = activity.language ?: 1
        val id = activity.id
        // Any non-null initial state counts as DownloadFinished, and null counts as NotDownloaded.
        val download = downloadHelper.getInitialDownloadState(activityId = id)
        // selectedActivity is set before the favorite lookup and before the uiState update.
        selectedActivity.value = activity
        val fav = activityFavoriteUseCase.checkIfActivityIsFavorite(
            activityId = events.activityId,
            activityType = 5,
            seriesID = ""
        )
        // The favorite result is stored under the activity's id, alongside the single isFavorite
        // flag.
        val favMap = uiState.value.favoriteMap.toMutableMap()
        favMap[activity.id] = fav
        uiState.update {
            it.copy(
                singleSleepItem = activity,
                isFavorite = fav,
                singleSleepDownloadState = if (download == null) DownloadProgress.NotDownloaded else DownloadProgress.DownloadFinished,
                favoriteMap = favMap,
                currentSleepLanguage = OtherConstants.languageNames?.get(currentSleepLanguage)
                    ?: "English",
                superSoulProduct = res.supersoulProduct
            )
        }
    }

}
