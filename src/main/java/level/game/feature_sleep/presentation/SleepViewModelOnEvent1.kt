/*
 * Prepares the sleep screen: puts the saved language preference into the filter map, then starts
 * five independent loads, each in its own coroutine. The last one fetches recently played sleep
 * audios, raises the PreviousSessions progress flag during the request, and stores a non-empty
 * result with its paging data.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.domain.PageSections
import level.game.level_core.networking.Status

private fun SleepViewModel.onEvent(scope: CoroutineScope) {
    // Apply the saved language preference to the filter map
    val userLanguagePreference = dataPreferences.userLanguagePreference

    // Key 3 is the language filter; adding it keeps any other filter entries already in the map.
    uiState.update {
        it.copy(
            filterMap = it.filterMap + (3 to userLanguagePreference)
        )
    }

    scope.launch { getActivityCompilation() }
    scope.launch { loadSongListening() }
    scope.launch { loadSleepCategories(dataPreferences.userLanguagePreference) }
    scope.launch { loadHeroContent() }

    scope.launch {
        val sleepPlaylistTokenMap: Map<String, Any> = emptyMap()
        var sleepPlaylistJwt = jwtBuilder.createJwt(sleepPlaylistTokenMap)

        // Both branches below clear this flag, so it drops whether or not the status is success.
        downloadProgressMap[PageSections.PreviousSessions] = true

        // Fetch recently played sleep audios
        val recentlyPlayed = sleepRepo.getRecentlyPlayedSleepV2(sleepPlaylistJwt)
        when (recentlyPlayed.status) {
            Status.SUCCESS -> {
                downloadProgressMap[PageSections.PreviousSessions] = false
                val response = recentlyPlayed.data
                val prevSessions = response?.data ?: emptyList()
                val totalPages = response?.totalPages ?: 0
                // An empty page leaves earlier state untouched; isMorePrevSessions is true only
                // above one page, e.g. 3 pages gives true, a missing count becomes 0 and gives
                // false.
                if (prevSessions.isNotEmpty()) {
                    uiState.update {
                        it.copy(
                            recentlyPlayedSleep = prevSessions,
                            prevSessionLastPage = totalPages,
                            isMorePrevSessions = 1 < totalPages
                        )
                    }
                    refreshFavouriteStatus(prevSessions)
                }
            }

            else -> {
                downloadProgressMap[PageSections.PreviousSessions] = false
            }
        }
    }
}
