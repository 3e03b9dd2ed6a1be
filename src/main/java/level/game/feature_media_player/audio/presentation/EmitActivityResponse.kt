/*
 * Hands the activity to the callback only during a playing activity session with the sleep timer
 * on.
 */
package level.game.feature_media_player.audio.presentation

import level.game.level_core.domain.ActivityResponse

fun emitActivityResponse(
    isActivitySession: Boolean,
    states: AudioPlayerStates,
    isSleepTimerOn: Boolean,
    previousActivityResponseCallback: (ActivityResponse) -> Unit,
    activityResponse: ActivityResponse?
) {
    if (isActivitySession && states.isPlaying && isSleepTimerOn) {
        // A null activity becomes a default ActivityResponse, so the callback never receives null.
        previousActivityResponseCallback(activityResponse ?: ActivityResponse())
    }
}
