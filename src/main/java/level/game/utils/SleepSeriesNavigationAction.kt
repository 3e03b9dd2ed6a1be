/*
 * Handles the end of a sleep track in a series. When autoplay is on and the last series item is
 * not the one playing, it marks the current item completed, plays the next one, logs a Start event
 * and returns. Otherwise it may refresh coach reminder data, then either hands off to the
 * post-activity flow from the series sleep player or hides the coach card. Finally it stops the
 * mantra player and resets audio. Shared Compose states carry the UI state, the autoplay flag and
 * the playback times.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepUiState
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateConditionallyToPostActivity
import level.game.level_core.extensions.shouldAskForNotificationPermissions

class SleepSeriesNavigationAction(
    val audioViewModel: AudioViewModel,
    val sleepViewModel: SleepViewModel,
    val context: Context,
    val uiState: MutableState<SleepUiState>,
    val isAutoPlay: MutableState<Boolean>,
    val levelContext: LevelContext,
    val navController: NavHostController,
    val kibanaActivityStartEvent: String,
    val sleepInterruptCurrentTitle: String,
    val musicScreen: String,
    val eventHelper: EventHelper,
    val postActivityMantra: Boolean,
    val isSeriesFlow: Boolean,
    val seekValue: MutableIntState,
    val totalValue: MutableIntState,
    val currentTime: MutableIntState,
    val sleepInterruptPlayerIndex: MutableState<Boolean>,
    val activityProperty: String,
    val activityName2: String,
    val musicArtist2: String,
    val musicTitle2: String,
) : () -> Unit {

    override fun invoke() {
        val targetIndex = uiState.value.seriesData.size - 1
        // An empty series gives index -1 and a null last item, which skips autoplay. The playing
        // id is compared after toIntOrNull, so a non-numeric id is compared as null.
        val lastActivity = uiState.value.seriesData.getOrNull(targetIndex)
        // With autoplay on and the series not finished, move on to the next series item
        if (lastActivity != null && lastActivity.id != audioViewModel.currentPlayingActivityId2.toIntOrNull() && isAutoPlay.value) {
            // An id not found in the series falls back to index 0. With ids [10, 11, 12, 13] and
            // 11 playing, the index is 1: item 11 is completed, and 12 is played and logged. With
            // 13 playing, this branch is skipped.
            val seriesListIndex = uiState.value.seriesData.indexOfFirst {
                it.id == audioViewModel.currentPlayingActivityId2.toIntOrNull()
            }.let { if (it < 0) 0 else it }
            currentTime.intValue = 0
            sleepInterruptPlayerIndex.value = false
            val calculation =
                uiState.value.seriesData.getOrNull(seriesListIndex) ?: uiState.value.seriesData.first()
            sleepViewModel.onEvent(SleepEvents.SetSeriesItemCompleted(calculation))

            // The fallback to the first item is only reached when the playing id was not found in
            // a one-item series. That item is then completed and replayed, and no event is logged
            // because index 1 does not exist.
            val nextCalculation =
                uiState.value.seriesData.getOrNull(seriesListIndex + 1) ?: uiState.value.seriesData.first()
            sleepViewModel.onEvent(SleepEvents.OnSeriesItemPlayed(nextCalculation))

            // name and activityUrl go through toString(), so a null is sent as the text "null"
            // rather than an empty string.
            uiState.value.seriesData.getOrNull(seriesListIndex + 1)?.let { activity ->
                eventHelper.activityEvent(
                    activity.coachName.orEmpty(),
                    "Sleep",
                    activity.language ?: 0,
                    eventHelper.getLanguageNameFromId(activity.language ?: 0),
                    activity.contentTechnique?.toIntOrNull() ?: 0,
                    activity.techniqueName.orEmpty(),
                    EventHelper.ActivityAction.Start,
                    sleepInterruptCurrentTitle,
                    if (activityProperty == "") musicScreen else activityName2,
                    activity.id.toString(),
                    activity.name.toString(),
                    activity.activityUrl.toString(),
                    activity.category.orEmpty(),
                    TimeUnit.SECONDS.toMinutes(activity.timeInSeconds?.toLong() ?: 0L).toString(),
                    "",
                    "",
                    "Normal",
                    activityProperty,
                    musicArtist2,
                    kibanaActivityStartEvent,
                    musicTitle2,
                )
            }
            // Without this return, the stop and reset below would also run right after the next
            // item was started.
            return
        }
        sleepViewModel.selectedActivity.value?.let { activity ->
            if (context.shouldAskForNotificationPermissions() && activity.coachThumbnail != null && activity.coachName != null && activity.coachName != "" && activity.coachThumbnail != "") {
                // This runs only when notification permission should still be asked for and the
                // coach has a non-empty name and thumbnail.
                levelContext.updateCoachReminderNotificationData(
                    coachThumbnailUrl = activity.coachThumbnail.orEmpty(),
                    coachName = activity.coachName.orEmpty(),
                )
            }

            val currentDestination = navController.currentDestination
            // A null current destination fails this check and leads to hiding the coach card.
            if (currentDestination?.hasRoute<Screens.SeriesSleepPlayer>() == true) {
                // This call gets the current seek and total values, and a null activity type
                // defaults to 5.
                navigateConditionallyToPostActivity(
                    activity.id.toString(),
                    seekValue.intValue,
                    totalValue.intValue,
                    activity.activityType ?: 5,
                    0,
                    false,
                    "",
                    "",
                    kibanaActivityStartEvent,
                    "",
                    sleepInterruptCurrentTitle,
                    musicScreen,
                    navController,
                    levelContext,
                    eventHelper,
                    true,
                    activity.seriesId,
                    postActivityMantra,
                    isSeriesFlow,
                )
            } else {
                levelContext.hideCoachCard()
            }
        }
        // This is reached after the post-activity hand-off and also when no activity is selected.
        stopMantraPlayer(context)
        audioViewModel.stopAndReset()
    }
}
