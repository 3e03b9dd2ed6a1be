/*
 * Logs a Start activity event for the DFAD video. It uses the same field layout as the Finished
 * event in setUpDfadPlayer, so the two can be paired. The time and progress values come from the
 * shared states and use the same conversions: milliseconds are truncated to seconds, and progress
 * becomes a percentage with two decimals. If the call comes before any progress tick, those states
 * still hold whatever values they started with.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit
import level.game.level_core.data.EventHelper

fun logDfadVideoStart(
    eventHelper: EventHelper,
    totalTime: MutableState<Long>,
    currentTime: MutableState<Long>,
    progress: MutableState<Float>
) {
    // The activity type and the activity name both use the lookup for type 4, which matches the
    // finish event.
    eventHelper.activityEvent(
        coachName = "",
        activityType = eventHelper.getEventActivityNameFromType(4),
        languageId = 0,
        languageName = "",
        techniqueId = 0,
        techniqueName = "",
        activityAction = EventHelper.ActivityAction.Start,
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
}
