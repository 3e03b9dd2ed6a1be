/*
 * Finishes a timed self-meditation once the audio has ended. It turns do-not-disturb off, may
 * store coach data for reminder notifications, routes to the post-activity flow, and then stops
 * the mantra player and resets the audio. The selected activity from MeditationViewModel supplies
 * the ids and coach data, and the two MutableIntState values give the chosen time. If the audio
 * has not ended, a call does nothing.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateConditionallyToPostActivity
import level.game.level_core.extensions.shouldAskForNotificationPermissions

internal data class SelfMeditationDndAction(
    val audioViewModel: AudioViewModel,
    val meditationViewModel: MeditationViewModel,
    val context: Context,
    val levelContext: LevelContext,
    val isAutoPlay: Boolean,
    val sourceName: String,
    val sourceId: String,
    val screenTitle: String,
    val screenSubtitle: String,
    val sourceRoute: String,
    val sourceType: String,
    val navController: NavHostController,
    val eventHelper: EventHelper,
    val isSeries: Boolean,
    val isPremium: Boolean,
    val selectedMinutes: MutableIntState,
    val selectedSeconds: MutableIntState,
) {
    suspend operator fun invoke() {
        // Nothing happens unless the audio view model reports the session as ended, including the
        // DND reset and the player shutdown.
        if (audioViewModel.isEnded) {
            meditationViewModel.onEvent(
                MeditationScreenEvents.OnDndModeToggled({}, false)
            )
            val activityResponse = meditationViewModel.selectedActivity.value
            // With no selected activity, navigation and coach data are skipped, but the players
            // below are still stopped.
            activityResponse?.let { activity: ActivityResponse ->
                val isGranted = shouldAskForNotificationPermissions(context)
                val thumbnail = activity.coachThumbnail
                val name = activity.coachName
                // Coach data is saved only when the permission check returns true and both the
                // name and the thumbnail are present and non-empty.
                if (isGranted && thumbnail != null && name != null) {
                    if (name != "" && thumbnail != "") {
                        levelContext.updateCoachReminderNotificationData(
                            coachThumbnail = thumbnail,
                            coachName = activity.coachName ?: ""
                        )
                    }
                }
                // Passes the chosen minutes and seconds rather than the track length, and a null
                // activityType falls back to 2.
                navigateConditionallyToPostActivity(
                    currentActivityId = activity.id.toString(),
                    currentActivitySec = selectedSeconds.intValue,
                    currentActivityMin = selectedMinutes.intValue,
                    currentActivityType = activity.activityType ?: 2,
                    isAutoPlay = isAutoPlay,
                    sourceName = sourceName,
                    sourceId = sourceId,
                    screenTitle = screenTitle,
                    screenSubtitle = screenSubtitle,
                    sourceRoute = sourceRoute,
                    sourceType = sourceType,
                    navController = navController,
                    levelContext = levelContext,
                    eventHelper = eventHelper,
                    isSeries = isSeries,
                    isPremium = isPremium,
                )
            }
            // Runs after navigation is requested, so playback is torn down whether or not an
            // activity was selected.
            stopMantraPlayer(context)
            audioViewModel.stopAndReset()
        }
    }
}
