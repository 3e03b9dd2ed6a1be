package level.game.feature_onboarding.presentation

import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit
import level.game.level_core.data.EventHelper

/**
 * Logs a DFAD Start event from the current state. Times are truncated to whole seconds, so 95,400
 * ms gives "95". A progress of 0.456 gives "45.60%", formatted in the default locale.
 */
fun logDfadVideoStart(
    eventHelper: EventHelper,
    totalTime: MutableState<Long>,
    currentTime: MutableState<Long>,
    progress: MutableState<Float>
) {
    eventHelper.activityEvent(
        activityId = "",
        activityName = eventHelper.getEventActivityNameFromType(4),
        activityType = 0,
        activitySubType = "",
        scheduleAt = 0,
        dueAt = "",
        activityAction = EventHelper.ActivityAction.Start,
        categoryName = "DFAD",        // category
        appModuleName = "",
        appSectionName = "",
        targetItemName = eventHelper.getEventActivityNameFromType(4),
        targetItemId = "",
        targetItemRef = "",
        viewTimeTotalInSeconds = TimeUnit.MILLISECONDS.toSeconds(totalTime.value).toString(),
        viewTimeAchievedInSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTime.value).toString(),
        viewVolumePer = String.format("%.2f%%", (progress.value * 100)),
        viewMode = "Normal",
        pageName = "",
        pageReferrerName = "",
        linkName = "",
        formName = ""
    )
}
