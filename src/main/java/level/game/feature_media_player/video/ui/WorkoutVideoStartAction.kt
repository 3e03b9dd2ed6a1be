package level.game.feature_media_player.video.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import level.game.feature_media_player.audio.presentation.AudioPlayerCallbacks
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate

/**
 * The start animation of a workout video has finished: the player opens with the workout's
 * fields; the start screen is popped by the options (AudioPlayerCallbacks 16). Fields the start
 * screen does not read (language, journey name, stage, series, last-journey flag) come from the
 * parent route, with their defaults when no parent entry was found.
 */
class WorkoutVideoStartAction(
    private val navController: NavHostController,
    private val parentRoute: Screens.WorkoutVideoParent?,
    private val techniqueName: String,
    private val journeyId: String,
    private val activityId: String,
    private val activityXp: String,
    private val videoUrl: String,
    private val trainerName: String,
    private val imFrom: String,
    private val subSection: String,
    private val videoTitle: String,
    private val isFromDownloads: Boolean,
    private val techniqueId: Int,
    private val isCompleted: Boolean,
    private val subGoal: String,
    private val subGoalName: String,
    private val isJourneyCompletedCall: Boolean
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        navController.safeNavigate(
            Screens.WorkoutVideoPlayer(
                videoUrl = videoUrl,
                activityXp = activityXp,
                category = parentRoute?.category ?: "",
                activityId = activityId,
                subSection = subSection,
                videoTitle = videoTitle,
                trainerName = trainerName,
                isFromDownloads = isFromDownloads,
                videoLanguage = parentRoute?.language ?: 0,
                techniqueId = techniqueId,
                techniqueName = techniqueName,
                imFrom = imFrom,
                journeyId = journeyId,
                stageId = parentRoute?.stageId ?: "",
                seriesId = parentRoute?.seriesId ?: "",
                isLastJourney = parentRoute?.isLastJourney ?: false,
                subGoal = subGoal,
                subGoalName = subGoalName,
                isJourneyCompletedCall = isJourneyCompletedCall,
                journeyName = parentRoute?.journeyName ?: "",
            ),
            AudioPlayerCallbacks(16) as NavOptionsBuilder.() -> Unit
        )
    }
}
