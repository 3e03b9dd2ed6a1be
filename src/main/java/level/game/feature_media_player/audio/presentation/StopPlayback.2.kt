package level.game.feature_media_player.audio.presentation

import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime

fun stopPlayback(
    isActivitySession: Boolean,
    onClosePlayer: () -> Unit,
    stopTimer: Boolean,
    previousActivityResponseCallback: (ActivityResponse?) -> Unit,
    mediaPlayerService: MediaPlayerService?,
) {
    // Non-activity sessions return without closing the player.
    if (isActivitySession){
        onClosePlayer()
        if (stopTimer){
            // The callback still runs when mediaPlayerService is null. Only the scheduling is
            // skipped.
            previousActivityResponseCallback(null)
            // Schedules the stop only after the player has been closed and the callback has run.
            mediaPlayerService?.scheduleMediaStoppage(
                AudioStoppageTime.TWENTY_MINUTES,
                PlayerStateFactory(14) as () -> Unit,
                true
            )
        }
    }
}
