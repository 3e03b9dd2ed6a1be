/*
 * Attaches a playback listener that logs a Finished activity event for the DFAD video and then
 * runs a completion callback. The reported times are read from shared Compose states that are
 * written elsewhere, such as by trackDfadProgress. They are not read from the player at the moment
 * it ends.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.TimeUnit
import level.game.level_core.data.EventHelper

fun setUpDfadPlayer(
    player: ExoPlayer,
    eventHelper: EventHelper,
    onVideoComplete: () -> Unit,
    totalTime: MutableState<Long>,
    currentTime: MutableState<Long>,
    progress: MutableState<Float>
) {
    // Each call registers one more listener on the player, so calling this twice for one player
    // logs the finish event twice.
    player.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // This check ignores buffering and ready changes, so the event is logged only when
            // playback ends.
            if (playbackState == Player.STATE_ENDED) {
                // Milliseconds are truncated to whole seconds, so 95,900 ms becomes "95". A
                // progress of 0.734 is formatted as "73.40%". If the states are refreshed once per
                // second, these values can lag the real end by up to a second.
                eventHelper.activityEvent(
                    coachName = "",
                    activityType = eventHelper.getEventActivityNameFromType(4),
                    languageId = 0,
                    languageName = "",
                    techniqueId = 0,
                    techniqueName = "",
                    activityAction = EventHelper.ActivityAction.Finished,
                    imFrom = "DFAD",        // category
                    subSection = "",
                    activityId = "",
                    activityName = eventHelper.getEventActivityNameFromType(4),
                    activityUrl = "",
                    activityCategory = "",
                    activityTotalTime = TimeUnit.MILLISECONDS.toSeconds(totalTime.value).toString(),
                    activitySkipTime = TimeUnit.MILLISECONDS.toSeconds(currentTime.value).toString(),
                    activitySkipTimePercent = String.format("%.2f%%", (progress.value * 100)),
                    playType = "Normal",
                    goalId = "",
                    goalName = "",
                    subGoalId = "",
                    subGoalName = ""
                )
                // This runs after the event call, so the finish event is sent before any
                // navigation the callback triggers.
                onVideoComplete()  // only triggered when video ends
            }
        }
    })
}
