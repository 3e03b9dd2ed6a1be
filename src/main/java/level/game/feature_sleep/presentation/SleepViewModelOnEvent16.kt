/*
 * Loads a sleep series for playback: it builds a token holding the series id, fetches the series
 * from the repository, picks which activity index to start at, then checks favourite status and
 * writes the results into uiState. The non-deeplink path also starts a playlist load, honours a
 * requested index or activity id, and sets the series favourite flag and language. The deeplink
 * path uses only progress and completion to choose the index.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.constants.OtherConstants

internal suspend fun SleepViewModel.loadSeriesSleep(scope: CoroutineScope, event: SleepEvents.LoadSeriesSleep) {
    if (!event.isFromDeeplink) {
        // Launched on the caller's scope, so the playlist load runs beside the series fetch
        // instead of delaying it.
        scope.launch {
            loadPlaylist()
        }
        val token = jwtBuilder.createJwt(
            mapOf("series_id" to event.activityId, "activity_type" to "5", "from_iap" to if (event.isFromIap) 1 else 0)
        )

        val response = sleepRepo.getDataFromSeriesId(token)
        val data = response.data
        val requestedIndex = event.indexToPlay
        // A non-zero requested index wins. Zero falls back to the first playing, uncompleted
        // activity, then to 0 unless playFirstUncompleted is set and activityToPlayId is "0".
        // Example: with [completed, completed, uncompleted and not playing] and both conditions
        // met, the result is 2.
        val indexToPlay = if (requestedIndex != null) {
            if (requestedIndex != 0) {
                requestedIndex
            } else {
                val index = data?.data?.indexOfFirst { it.isPlayingActivity() && it.completed != true } ?: -1
                if (index >= 0) {
                    index
                } else if (!event.playFirstUncompleted || event.activityToPlayId != "0") {
                    0
                } else {
                    // -1 when every activity of the series is already completed
                    data?.data?.indexOfFirst { it.completed != true } ?: 0
                }
            }
        } else {
            // With no requested index, the activity is matched by its id as text, and 0 is used if
            // none matches.
            val index = data?.data?.indexOfFirst { "${it.id}" == event.activityToPlayId } ?: -1
            if (index < 0) 0 else index
        }

        // The index is computed before this null check, but nothing reads it when the fetch
        // returns no data.
        if (data == null) {
            // Handle the case when data is null
            return
        }

        onCheckFavourites(indexToPlay, event.activityToPlayId, data.seriesDetails, data.data)
        // A copy of the current map, so entries for other activities survive and uiState gets the
        // whole map in one update.
        val activityMap = uiState.value.favouriteMap.toMutableMap()

        data.data?.forEach {
            // Keyed by the activity's own id when positive, else its seriesId, else 0. Entries
            // with neither id share key 0, and the last one written wins.
            val seriesId = if (it.id > 0) it.id else (it.seriesId ?: 0)
            val activityType = it.activityType ?: 5
            val finalId = when (activityType) {
                else -> if (it.id > 0) "${it.id}" else ""
            }
            val seriesIdToPass = if (it.id <= 0 && (it.seriesId ?: 0) > 0) "${it.seriesId}" else ""
            val checkIfFavorite = favoriteUseCase.checkIfActivityIsFavorite(finalId, activityType = activityType, seriesId = seriesIdToPass)
            activityMap[seriesId] = checkIfFavorite
        }

        val isSeriesFavourite = data.seriesDetails?.let {
            // The series is checked with an empty activity id and type 5, then stored under its
            // own id. It can overwrite an activity entry with the same key.
            val checkIfFavorite = favoriteUseCase.checkIfActivityIsFavorite("", activityType = 5, "${it.id}")
            activityMap[it.id] = checkIfFavorite
            checkIfFavorite
        } ?: false

        // When the activity list is null, the favourites gathered above are never stored.
        if (data.data != null) {
            uiState.update {
                it.copy(
                    isSeriesFavourite = isSeriesFavourite,
                    currentSleepLanguage = OtherConstants.languageMap[data.data?.firstOrNull()?.language ?: 1]
                        ?: "English", favouriteMap = activityMap, supersoulProduct = data.supersoulProduct
                )
            }
        }
    } else {
        val token = jwtBuilder.createJwt(
            mapOf("series_id" to event.activityId, "activity_type" to "5", "from_iap" to if (event.isFromIap) 1 else 0)
        )

        // The deeplink path skips the playlist load and returns early when the fetch has no data.
        val data = sleepRepo.getDataFromSeriesId(token).data ?: return
        val playingIndex = data.data?.indexOfFirst { it.isPlayingActivity() && it.completed != true } ?: -1
        val indexToPlay = if (playingIndex >= 0) {
            playingIndex
        } else if (event.playFirstUncompleted) {
            // -1 when every activity of the series is already completed
            data.data?.indexOfFirst { it.completed != true } ?: 0
        } else {
            0
        }

        onCheckFavourites(indexToPlay, "", data.seriesDetails, data.data)
        val activityMap = uiState.value.favouriteMap.toMutableMap()

        data.data?.forEach {
            val seriesId = if (it.id > 0) it.id else (it.seriesId ?: 0)
            val activityType = it.activityType ?: 5
            val finalId = when (activityType) {
                else -> if (it.id > 0) "${it.id}" else ""
            }
            val seriesIdToPass = if (it.id <= 0 && (it.seriesId ?: 0) > 0) "${it.seriesId}" else ""
            val checkIfFavorite = favoriteUseCase.checkIfActivityIsFavorite(finalId, activityType = activityType, seriesId = seriesIdToPass)
            activityMap[seriesId] = checkIfFavorite
        }

        uiState.update {
            // Only favourites and the product are updated here. The series favourite flag and
            // language keep their earlier values.
            it.copy(favouriteMap = activityMap, supersoulProduct = data.supersoulProduct)
        }
    }
}
