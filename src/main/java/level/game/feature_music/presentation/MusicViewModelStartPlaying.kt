/*
 * Handles a StartPlaying event in a new coroutine on viewModelScope, so this suspend function
 * returns without waiting for the work. With a non-empty activity id, it fetches the track,
 * refreshes the category list and passes that list to the event's player callback. Otherwise it
 * may reload the playlist, then marks event.music as current and stores it.
 */
package level.game.feature_music.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.networking.Status

internal suspend fun MusicViewModel.startPlaying(event: MusicScreenEvents) {
    viewModelScope.launch {
        // Any other event type makes this cast throw.
        val event = event as MusicScreenEvents.StartPlaying

        if (event.activityId.length > 0) {
            val jwt = jwtBuilder.createJwt(
                mapOf(
                    "activity_id" to event.activityId,
                    "activity_type" to 3
                )
            )
            val response = musicRepo.getSingleMusicDetails(jwt)
            when(response.status){
                Status.SUCCESS -> {
                    // If the payload is missing at either level, the coroutine ends with no state
                    // change.
                    val singleAudioData = response.data ?: return@launch
                    val data = singleAudioData.data ?: return@launch
                    updateCurrentPlayingMusicState(data)
                    // A null category is looked up as an empty string, and a null result keeps the
                    // old list.
                    val activities = getActivitiesForCategory(data.category ?: "")
                    if (activities != null) {

                        screenState.update { it.copy(categoryActivities = activities.data) }

                    }
                    activityIds.clear()
                    // activityIds is rebuilt from the screen state, so it still holds the old list
                    // when no new one arrived.
                    activityIds.addAll(screenState.value.categoryActivities ?: listOf())
                    event.startPlayer(activityIds.toList())
                    // This path returns before the steps below, so event.music is neither marked
                    // current nor stored.
                    return@launch
                }
                else -> {
                    return@launch
                }
            }
        } else if (event.loadPlaylist) {
            val activities =
                getActivitiesForCategory(event.music.category ?: "")
            if (activities != null) {
                // An empty fetched list leaves the current one in place.
                if (activities.data?.isNotEmpty() == true) {

                    screenState.update { it.copy(categoryActivities = activities.data) }
                }
            }
            activityIds.clear()
            activityIds.addAll(screenState.value.categoryActivities ?: listOf())
        }
        updateCurrentPlayingMusicState(event.music)

        launch {
            activityDataRepository.updateData(event.music)
        }
    }
}
