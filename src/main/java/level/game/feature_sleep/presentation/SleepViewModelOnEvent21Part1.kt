package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.constants.OtherConstants
import level.game.level_core.networking.Status

suspend fun SleepViewModel.sleepViewModelOnEvent21Part1(events: SleepEvents) {
    val response = jwtBuilder.createJwt(
        map = mapOf(
            "activity_id" to (events as SleepEvents.LoadSingleSleep).activityId,
            "activity_type" to 5
        )
    ).let {
        sleepRepo.getSleepActivity(it)
    }
    // Any other status, or a null payload or activity, returns without touching state.
    if (response.status == Status.SUCCESS) {
        val res = (response.data) ?: return
        val activity = res.data ?: return
        // A missing language falls back to code 1, and a code missing from languageNames shows as
        // English.
        val currentSleepLanguage = activity.language ?: 1
        val id = activity.id
        // Any non-null stored state counts as DownloadFinished, and only null maps to
        // NotDownloaded.
        val download = downloadHelper.getInitialDownloadState(id = id)
        selectedActivity.value = activity
        val fav = favoriteUseCase.checkIfActivityIsFavorite(
            id = events.activityId,
            activityType = 5,
            id2 = ""
        )
        val favMap = uiState.value.favouriteMap.toMutableMap()
        favMap[activity.id] = fav
        uiState.update {
            it.copy(
                singleSleepItem = activity,
                isSleepFavorite = fav,
                singleSleepDownloadState = if (download == null) DownloadProgress.NotDownloaded else DownloadProgress.DownloadFinished,
                favouriteMap = favMap,
                currentSleepLanguage = OtherConstants.languageNames?.get(currentSleepLanguage)
                    ?: "English",
                superSoulProduct = res.supersoulProduct
            )
        }
    }

}
