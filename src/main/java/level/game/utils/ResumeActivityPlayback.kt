/*
 * Starts playback for a pending activity once the loaded activity matches the pending id, then
 * enforces paid access. The first block runs until playbackStarted is set. It logs a Start
 * analytics event and hands the activity to the audio view model. The second block runs on every
 * call. A paid activity for a free user outside course details stops both players, pops the screen
 * and opens payment. Otherwise the playback service starts if an activity exists and audio hasn't
 * ended.
 */
package level.game.utils

import level.game.navigateToPayment
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safePopBackStack

fun resumeActivityPlayback(
    levelContext: LevelContext,
    sourceScreen: String,
    context: Context,
    audioViewModel: AudioViewModel,
    navController: NavHostController,
    playbackStarted: MutableState<Boolean>,
    activityState: State<ActivityResponse?>,
    pendingActivityId: MutableState<String>,
    eventHelper: EventHelper,
    currentFilter: String,
    fallbackId: String,
    primaryId: String,
    sourceTag: String,
    pageTag: String,
    extraTag: String,
    startPaused: Boolean,
    forceRestart: Boolean,
) {
    // Passes only while the flag is false and the ids match as strings. A null activity yields
    // "null", which won't match a normal id.
    if (!playbackStarted.value && activityState.value?.id.toString() == pendingActivityId.value) {
        // The flag is set first, so repeated calls won't log or load this activity a second time.
        activityState.value?.let { activity ->
            playbackStarted.value = true
            val coachName = activity.coachName ?: ""
            // Null fields fall back to empty strings or 0. Duration is sent as whole minutes, so
            // 1500 seconds becomes "25" and 59 becomes "0". The sub-section is fallbackId when the
            // filter is empty, otherwise primaryId.
            eventHelper.activityEvent(
                coachName,
                "Sleep",
                activity.language ?: 0,
                eventHelper.getLanguageNameFromId(activity.language ?: 0),
                activity.contentTechnique?.toIntOrNull() ?: 0,
                activity.techniqueName ?: "",
                EventHelper.ActivityAction.Start,
                sourceScreen,
                if (currentFilter == "") fallbackId else primaryId,
                activity.id.toString(),
                activity.name.toString(),
                activity.activityUrl.toString(),
                activity.category ?: "",
                TimeUnit.SECONDS.toMinutes(
                    activity.timeInSeconds?.toLong() ?: 0,
                ).toString(),
                "",
                "",
                "Normal",
                currentFilter,
                sourceTag,
                pageTag,
                extraTag
            )
            // The cast throws if the context isn't a ComponentActivity. The load uses the same
            // sub-section choice as the event.
            val componentActivity = context as ComponentActivity
            audioViewModel.loadActivityData(
                activityResponse = activity,
                context = componentActivity,
                mImFrom = sourceScreen,
                mSubSection = if (currentFilter == "") fallbackId else primaryId,
            )
        }
    }

    val activity = activityState.value
    // Unlike the block above, this check runs on every call, so a paid activity is torn down even
    // after playback has started.
    if (activity?.isPaid == 1 && levelContext.userType.value == LevelUserType.FREE && sourceScreen != "Course Details") {
        stopMantraPlayer(context)
        audioViewModel.stopAndReset()
        navController.safePopBackStack()
        navigateToPayment("Sleep", null, 13, navController)
    } else if (activityState.value != null && !audioViewModel.isEnded) {
        // This is reached only when the paid gate didn't apply.
        startPlaybackService(context)
    }
}
