package level.game.feature_media_player.video.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.ActivityReward
import level.game.level_core.extensions.safeNavigate

/**
 * One step of the reward counter of the workout player: while some of the reward is left, one
 * unit moves to the shown value (and to the gained XP when the reward is XP). The caller keys its
 * effect on the remaining count, so the steps repeat until nothing is left.
 */
suspend fun rewardCounterEffect(
    reward: ActivityReward,
    animatedRewardValue: MutableIntState,
    remainingRewardCount: MutableIntState,
    gainedXp: MutableIntState
) {
    if (remainingRewardCount.intValue <= 0) return
    delay(30)
    animatedRewardValue.intValue += 1
    if (reward is ActivityReward.Xp) gainedXp.intValue += 1
    remainingRewardCount.intValue -= 1
}

/**
 * Once the workout video has ended, do-not-disturb is switched off and the end screen opens with
 * what was earned (the XP counted, the rest of the shown value as coins) and the journey fields.
 */
suspend fun workoutCompletionEffect(
    wVP: VideoPlayerViewModel,
    navController: NavHostController,
    isLastJourney: Boolean,
    subGoal: String,
    isJourneyCompletedCall: Boolean,
    animatedRewardValue: MutableIntState,
    gainedXp: MutableIntState
) {
    if (!wVP.isJourneyCompleted()) return
    wVP.disableDndMode()
    navController.safeNavigate(
        Screens.WorkoutVideoEndScreen(
            workoutId = wVP.activityId(),
            xpEarned = gainedXp.intValue,
            coinsEarned = animatedRewardValue.intValue - gainedXp.intValue,
            isLastJourney = isLastJourney,
            isJourneyCompletedCall = isJourneyCompletedCall,
            subGoal = subGoal,
        ),
        VideoPlayerNavigationLambda(wVP, 0)
    )
}

/** Tells the player whether a free user is watching, from the level context's user type. */
suspend fun workoutEntryEffect(wVP: VideoPlayerViewModel, context: LevelContext) {
    wVP.freeWorkout = context.userType.value == LevelUserType.FREE
}

/** Lets the player show its messages (e.g. "Resuming where you left off") as toasts. */
suspend fun workoutContextEffect(wVP: VideoPlayerViewModel, context: Context) {
    wVP.toast = VideoPlayerNavigationLambda(context, 2)
}
