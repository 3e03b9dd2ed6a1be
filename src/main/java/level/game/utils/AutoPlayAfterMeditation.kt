/*
 * Handles the end of a meditation's audio playback and does nothing while the audio view model has
 * not reached its end. Once playback has ended, it turns Do Not Disturb off through the meditation
 * view model. It then checks the current navigation route to decide what to show next. On the
 * audio player screen, and only when an activity is selected, it passes that activity, the
 * selected index and total counters and the caller's tracking strings to
 * navigateConditionallyToPostActivity. On any other route it only hides the coach card. Either
 * way, it finishes by stopping the mantra player and resetting the audio view model.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.JourneyState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateConditionallyToPostActivity

suspend fun autoPlayAfterMeditation(
    audioViewModel: AudioViewModel,
    meditationViewModel: MeditationViewModel,
    navHostController: NavHostController,
    levelContext: LevelContext,
    context: Context,
    isAutoPlay: Boolean,
    activityTitle: String,
    activityCategory: String,
    activityTechnique: String,
    seriesName: String,
    journeyId: String,
    sourceScreen: String,
    eventHelper: EventHelper,
    isSeries: Boolean,
    isTrialUser: Boolean,
    journeyState: State<JourneyState>,
    selectedIndex: MutableIntState,
    selectedTotal: MutableIntState,

) {
    // The whole body is gated on isEnded, so a call made while audio is still playing changes no
    // state and navigates nowhere.
    if (audioViewModel.isEnded) {
        // The empty progress callback means this event only switches DND off here; no media
        // progress is reported back.
        meditationViewModel.onEvent(
            MeditationScreenEvents.OnDndModeToggled(
                enable = false,
                onMediaProgressChanged = { _, _ -> }
            )
        )


        // Simple name of the current destination, without arguments
        val currentRoute = navHostController.currentBackStackEntry
            ?.destination
            ?.route
            ?.substringBefore('?')
            ?.substringAfterLast('.')

        // A route such as "a.b.AudioPlayerScreen?id=5" reduces to "AudioPlayerScreen" and takes
        // the else branch; a null back stack entry or route gives null and takes the hide branch.
        if (currentRoute != "AudioPlayerScreen") {
            levelContext.hideCoachCard()
        } else {
            // With no selected activity, nothing is navigated, and only the cleanup at the end of
            // the ended branch runs.
            val activity = meditationViewModel.selectedActivity.value

            if (activity != null) {
                URLEncoder.encode(
                    journeyState.value.stageImgUrl,
                    StandardCharsets.UTF_8.toString()
                )
                // Both counters are read from Compose state at this moment, so the values passed
                // are the ones current when playback ended, not any later updates.
                val index = selectedIndex.intValue
                val currentPosition = selectedTotal.intValue

                navigateConditionallyToPostActivity(
                    activity.id.toString(),
                    currentPosition,
                    index,
                    activity.activityType ?: 2,
                    isAutoPlay = isAutoPlay,
                    activityTitle = activityTitle,
                    activityCategory = activityCategory,
                    activityTechnique = activityTechnique,
                    seriesName = seriesName,
                    journeyId = journeyId,
                    sourceScreen = sourceScreen,
                    navController = navHostController,
                    levelContext = levelContext,
                    eventHelper = eventHelper,
                    isFromJourney = false,
                    isSeries = isSeries,
                    isTrialUser = isTrialUser
                )
            }
        }
        // Cleanup follows the route handling in both branches, so the mantra player and audio
        // state are reset whichever screen is shown next.
        stopMantraPlayer(context)
        audioViewModel.stopAndReset()
    }
}
