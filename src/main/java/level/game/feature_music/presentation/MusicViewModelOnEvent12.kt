/*
 * Loads a category's activities into screen state and, if any came back, makes them the
 * activityIds queue and starts playback through the event callback.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.update

internal suspend fun MusicViewModel.onEvent12(event:MusicScreenEvents.StartPlayingFromCategories) {
    getActivitiesForCategory(event.category).let {
        it ?: return@let
        screenState.update { state ->
            state.copy(
                categoryActivities = it.data
            )
        }
        screenState.value.categoryActivities?.let { activities ->
            if (activities.isNotEmpty() == true) {
                activityIds.clear()
                activityIds.addAll(screenState.value.categoryActivities ?: emptyList())
                // toList passes a snapshot of the queue, not the live list.
                event.startPlaying(activityIds.toList())
            }
        }
    }
}
