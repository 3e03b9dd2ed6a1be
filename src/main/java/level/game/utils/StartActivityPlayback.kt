/*
 * Stops and resets the audio player and refreshes coach notification data. Then, if an activity is
 * selected, it logs a start event for it and hands it to the audio view model to load. When the
 * selected activity is null, nothing is logged or loaded, but the reset and refresh still happen.
 */
package level.game.utils

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

suspend fun startActivityPlayback(
    audioViewModel: AudioViewModel,
    levelContext: LevelContext,
    activityToStart: MutableState<ActivityResponse?>,
    screenName: String,
    parentName: String,
    miniParentName: String,
    event: EventHelper,
    activitySuperTitle: String,
    packageName: String,
    pageType: String,
    libraryTitle: String,
    context: Context,
    remoteIsPaid: Boolean,
    isNewBadge: Boolean,
    isPlaying: MutableState<Boolean>
) {
    // Resetting first clears whatever was playing before the new activity is loaded below. This
    // happens even when no activity is selected.
    audioViewModel.stopAndReset()
    levelContext.updateCoachNotificationData()
    activityToStart.value?.let {
        // A missing language or technique is logged as 0, and a technique that does not parse as a
        // number also becomes 0. Duration is whole minutes rounded down, so 150 seconds is logged
        // as "2". The sub-section uses the same parent choice as loadActivityData below.
        event.activityEvent(
            it.coachName.orEmpty(),
            "Sleep",
            it.language ?: 0,
            event.getLanguageNameFromId(it.language ?: 0),
            it.contentTechnique?.toIntOrNull() ?: 0,
            it.techniqueName.orEmpty(),
            EventHelper.ActivityAction.Start,
            activitySuperTitle,
            // An empty screen name means the player was opened from the parent screen
            if (screenName == "") parentName else miniParentName,
            it.id.toString(),
            it.name.toString(),
            it.activityUrl.toString(),
            it.category.toString(),
            TimeUnit.SECONDS.toMinutes((it.timeInSeconds ?: 0).toLong()).toString(),
            "",
            "",
            "Normal",
            screenName,
            packageName,
            pageType,
            libraryTitle
        )

        // context must be a ComponentActivity, or this cast throws ClassCastException. A null
        // seriesId becomes the string "null".
        audioViewModel.loadActivityData(
            activityResponse = it,
            context = context as ComponentActivity,
            mImFrom = activitySuperTitle,
            mSubSection = if (screenName == "") parentName else miniParentName,
            seriesId = "${it.seriesId}",
        )
    }
}
