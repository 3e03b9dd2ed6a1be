/*
 * Suspend helpers that act on VideoPlayerViewModel playback state and a NavHostController: once
 * playback has ended they route to an end screen, and they also credit rewards, count wrap-ups and
 * attach a context action. Compose state holders owned by the caller are either changed in place
 * or read as snapshots, so no state is kept here. The two binding functions pass their whole
 * parameter list, unchanged and in the same order, to setupPlayer.
 */
package level.game.feature_media_player.video.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.ActivityReward
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/**
 * Does nothing while playback is still running. Once it has ended, the current entry is popped
 * first and the offline end screen is opened after that.
 */
suspend fun offlineWorkoutExit(model: VideoPlayerViewModel, controller: NavHostController) {
    if (model.isPlaybackEnded()) {
        controller.safePopBackStack()
        controller.safeNavigate(Screens.OfflineWorkoutVideoEndScreen)
    }
}

/**
 * Adds rewardAmount to the counter that matches the reward kind. For example, Coins with an amount
 * of 50 moves coins from 100 to 150 and leaves xp alone. A null reward, or any other kind, changes
 * nothing.
 */
suspend fun workoutRewardUpdate(rewardState: MutableState<ActivityReward?>, coinsCounter: MutableIntState, rewardAmount: MutableIntState, xpCounter: MutableIntState) {
    if (rewardState.value is ActivityReward.Coins) {
        coinsCounter.intValue += rewardAmount.intValue
    } else if (rewardState.value is ActivityReward.Xp) {
        xpCounter.intValue += rewardAmount.intValue
    }
}

suspend fun workoutEndNavigation(model: VideoPlayerViewModel, controller: NavHostController, isFreeWorkout: Boolean, workoutId: String, isCompletedWorkout: Boolean, elapsedCounter: MutableIntState, calorieCounter: MutableIntState) {
    if (model.isPlaybackEnded()) {
        // DND mode is turned off before the counters are read and the end screen is opened.
        model.disableDndMode()
        // The counters are copied here as plain Ints, so later increments do not reach the screen
        // arguments already built.
        val elapsed = elapsedCounter.intValue
        val calories = calorieCounter.intValue
        val screen = Screens.WorkoutVideoEndScreen(workoutId, elapsed, calories, isFreeWorkout, isCompletedWorkout)
        val lambda = VideoPlayerNavigationLambda(model, 0)
        controller.safeNavigate(screen, lambda)
    }
}

/**
 * Counts a wrap-up, passing true, only when the model reports one pending.
 */
suspend fun workoutWrapUp(model: VideoPlayerViewModel, levelContext: LevelContext) {
    if (model.isWrapUpPending()) levelContext.incrementWrapUpCount(true)
}

/**
 * Each call replaces the model's contextAction with a new lambda built from this context, and any
 * earlier action is dropped.
 */
suspend fun workoutBindCoach(model: VideoPlayerViewModel, context: Context) {
    val lambda = VideoPlayerNavigationLambda(context, 2)
    model.contextAction = lambda
}

/**
 * Passes every argument to setupPlayer by position, and a null playerView or castBtn goes through
 * as given, so this parameter order must match setupPlayer exactly.
 */
fun workoutPlayerBinding(viewModel: VideoPlayerViewModel, playerView: PlayerView?, context: Context, castBtn: MediaRouteButton?, workoutId: String, duration: Int, videoUrl: String, thumbnail: String, coverImage: String, workoutName: String, isFreeWorkout: Boolean, trainerName: String, focusArea: String, bodyFocus: String, equipmentList: String, levelNumber: Int, difficulty: String, componentLabel: String, completionLabel: String, workoutIconUrl: String, previousVideo: String, exerciseMap: List<*>, workoutInfoRows: Map<*, *>, previousVideoFallback: String, pipScreen: String, pipSourceScreen: Boolean, showBackControl: Boolean) {
    viewModel.setupPlayer(
        playerView,
        context,
        castBtn,
        workoutId,
        duration,
        videoUrl,
        thumbnail,
        coverImage,
        workoutName,
        isFreeWorkout,
        trainerName,
        focusArea,
        bodyFocus,
        equipmentList,
        levelNumber,
        difficulty,
        componentLabel,
        completionLabel,
        workoutIconUrl,
        previousVideo,
        exerciseMap,
        workoutInfoRows,
        previousVideoFallback,
        pipScreen,
        pipSourceScreen,
        showBackControl
    )
}

/**
 * Has the same body as workoutPlayerBinding, so any change to setupPlayer's parameters must be
 * made in both places.
 */
fun offlinePlayerBinding(viewModel: VideoPlayerViewModel, playerView: PlayerView?, context: Context, castBtn: MediaRouteButton?, workoutId: String, duration: Int, videoUrl: String, thumbnail: String, coverImage: String, workoutName: String, isFreeWorkout: Boolean, trainerName: String, focusArea: String, bodyFocus: String, equipmentList: String, levelNumber: Int, difficulty: String, componentLabel: String, completionLabel: String, workoutIconUrl: String, previousVideo: String, exerciseMap: List<*>, workoutInfoRows: Map<*, *>, previousVideoFallback: String, pipScreen: String, pipSourceScreen: Boolean, showBackControl: Boolean) {
    viewModel.setupPlayer(
        playerView,
        context,
        castBtn,
        workoutId,
        duration,
        videoUrl,
        thumbnail,
        coverImage,
        workoutName,
        isFreeWorkout,
        trainerName,
        focusArea,
        bodyFocus,
        equipmentList,
        levelNumber,
        difficulty,
        componentLabel,
        completionLabel,
        workoutIconUrl,
        previousVideo,
        exerciseMap,
        workoutInfoRows,
        previousVideoFallback,
        pipScreen,
        pipSourceScreen,
        showBackControl
    )
}
