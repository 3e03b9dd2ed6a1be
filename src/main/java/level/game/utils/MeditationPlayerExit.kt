/*
 * Builds the exit handler for the meditation player, and playCounter decides which of two paths
 * runs. When playCounter is above zero, the handler sends OnDndModeToggled with false, passes the
 * selected activity and the sleep and mind counts to the post-activity navigation, and then stops
 * playback. Otherwise it refreshes coach notification data, stops playback, pops the player and
 * may go Home. All counters and journeyState are Compose state, read only when the handler runs.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.JourneyState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateConditionallyToPostActivity
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

internal fun MeditationPlayerExit(
    meditationViewModel: MeditationViewModel,
    audioViewModel: AudioViewModel,
    navController: NavHostController,
    eventHelper: EventHelper,
    levelContext: LevelContext,
    playCounter: MutableIntState,
    sleepCounter: MutableIntState,
    mindCounter: MutableIntState,
    journeyState: State<JourneyState>,

    context: Context,
    sectionName: String,
    subSection: String,
    searchText: String,
    imFrom: String,
    returnHome: Boolean,
    source: String,
    extraTags: String,
    showPostActivity: Boolean,
): () -> Unit =
    {
        // Something was played: continue to the post-activity flow
        if (playCounter.intValue > 0) {
            // Sent with an empty callback and false, in both branches, before any audio is
            // stopped.
            meditationViewModel.onEvent(
                MeditationScreenEvents.OnDndModeToggled(
                    {},
                    false
                )
            )
            // With no selected activity the post-activity navigation is skipped, but the audio
            // below is still stopped.
            meditationViewModel.selectedActivity.value?.let { act ->
                val encoded = java.net.URLEncoder.encode(
                    journeyState.value.stageImgUrl,
                    "UTF-8"
                )
                // The counts are read once here and passed by value, so later counter changes do
                // not reach the navigation call.
                val sleepCount = sleepCounter.intValue
                val mindCount = mindCounter.intValue
                // A null activityType falls back to 2.
                val type = act.activityType ?: 2
                // isLastActivity is always false from this handler, and isNewJourney is read from
                // the journey state at exit time.
                navigateConditionallyToPostActivity(
                    activityId = act.id.toString(),
                    mindCounter = mindCount,
                    sleepCounter = sleepCount,
                    type = type,
                    showPostActivity = showPostActivity,
                    sectionName = sectionName,
                    imFrom = imFrom,
                    subSection = subSection,
                    searchText = searchText,
                    source = source,
                    extraTag = extraTags,
                    navController = navController,
                    levelContext = levelContext,
                    eventHelper = eventHelper,
                    isLastActivity = false,
                    isNewJourney = journeyState.value.isNewJourney
                )
            }
            // In this branch stopping comes after the navigation call; in the other branch it
            // comes before the back stack is popped.
            audioViewModel.skipActivity(true)
            stopMantraPlayer(context)
            audioViewModel.stopAndReset()
        } else {
            // When nothing was played, coach notification data is refreshed instead of opening the
            // post-activity flow.
            levelContext.updateCoachNotificationData()
            meditationViewModel.onEvent(MeditationScreenEvents.OnDndModeToggled({}, false))
            audioViewModel.skipActivity(true)
            stopMantraPlayer(context)
            audioViewModel.stopAndReset()
            // This pop runs in every case of this branch, and any Home navigation below happens
            // after it.
            navController.safePopBackStack()
            // returnHome is checked first. With returnHome true and source "DFAD", Home opens
            // without the Payment event. With returnHome false and any other source, only the pop
            // happens.
            if (returnHome) {
                navController.safeNavigate(Screens.HomeScreen(), {
                    launchSingleTop = true
                })
            } else if (source == "DFAD") {
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Meditation Player",
                    subSection = "DFAD"
                )
                navController.safeNavigate(
                    Screens.HomeScreen(isFromDfad = true), {
                        launchSingleTop = true
                    }
                )
            }
        }
    }
