/*
 * Pushes the playing track to activityDataRepository when the event carries a non-empty activity
 * id.
 */
package level.game.feature_music.presentation

internal suspend fun MusicViewModel.onEvent11(
    event:MusicScreenEvents.UpdateLastPlayedActivity
) {

    // A non-numeric id makes toInt throw below.
    event.activityId.takeIf { it.isNotEmpty() }?.let { activity ->


        // The lookup result is not used
        activityIds.find { it.id == activity.toInt() }
        screenStateFlow.value.currentPlayedMusic?.let {
            activityDataRepository.updateData(it)
        }
    }
}
