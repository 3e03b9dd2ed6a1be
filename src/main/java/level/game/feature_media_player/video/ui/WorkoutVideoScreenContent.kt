/*
 * Chooses which workout screen to show from first. A value of 1 shows the start animation and then
 * runs an OfflineWorkoutPlayerAction built from the OfflineWorkoutParent route. A value of 0 shows
 * the player from this entry's OfflineWorkoutPlayer route, wired to a VideoPlayerViewModel. Any
 * other value shows the end screen with a WorkoutExitAction. The start and player branches turn
 * missing string arguments into empty strings, and the player and end branches lock orientation
 * with different values.
 */
package level.game.feature_media_player.video.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.LockScreenOrientation

@Composable
fun AnimatedContentScope.WorkoutVideoScreenContent(
    navController: NavHostController,
    first: Int,
    it: NavBackStackEntry
) {
    when (first) {
        1 -> {
            // The lookup runs once per back stack entry. getBackStackEntry throws when no
            // OfflineWorkoutParent is on the stack, and that case becomes null so the screen still
            // renders.
            val entry = remember(it) {
                try {
                    navController.getBackStackEntry<Screens.OfflineWorkoutParent>()
                } catch (e: Exception) {
                    null
                }
            }

            val args = entry?.toRoute<Screens.OfflineWorkoutParent>()

            // A null entry leaves args null, so every string field falls back to an empty string
            // and language falls back to 0.
            val activityXpID = args?.workoutXpId ?: ""
            val category = args?.category ?: ""
            val activityID = args?.workoutId ?: ""
            val imageFile = args?.imageFile ?: ""
            val coachName = args?.coachName ?: ""
            val subSection = args?.subSection ?: ""
            val videoTitle = args?.videoTitle ?: ""
            val videoFile = args?.videoFile ?: ""
            val language = args?.language ?: 0

            // The action is rebuilt only when one of these keys changes, so the callback handed to
            // the start screen stays the same object across recompositions.
            val action = remember(
                navController,
                args,
                activityID,
                activityXpID,
                videoTitle,
                videoFile,
                imageFile,
                subSection,
                category,
                coachName,
                language
            ) {
                OfflineWorkoutPlayerAction(
                    navController,
                    args,
                    activityID,
                    activityXpID,
                    videoTitle,
                    videoFile,
                    imageFile,
                    subSection,
                    category,
                    coachName,
                    language
                )
            }

            WorkoutVideoPlayerStartScreen(
                onFinish = { action.invoke() }
            )
        }

        0 -> {
            // Arguments are read from this entry's own route, unlike the start branch, which reads
            // them from a parent entry.
            val args = it.toRoute<Screens.OfflineWorkoutPlayer>()
            val category = args.category ?: ""
            val workoutXpId = args.workoutXpId ?: ""
            val workoutId = args.workoutId ?: ""
            val imageFile = args.imageFile ?: ""
            val subSection = args.subSection ?: ""
            val videoTitle = args.videoTitle ?: ""
            val videoFile = args.videoFile ?: ""
            val coachName = args.coachName ?: ""
            // The view model is scoped to the current navigation owner, so it lives as long as
            // this destination's entry.
            val viewModel = hiltViewModel<VideoPlayerViewModel>()
            val description = args.description ?: ""
            // Recomposes on each uiState emission, and the collected value is passed to
            // VideoPlayerScreen unchanged.
            val isLoading by viewModel.uiState.collectAsState()

            // Runs when the destination is entered and again whenever startScreenFinished gives a
            // different key, passing the controller to the view model.
            LaunchedEffect(
                viewModel.startScreenFinished
            ) {
                viewModel.onStartScreenFinished(navController)
            }
            LockScreenOrientation(0)

            VideoPlayerScreen(
                imageFile,
                subSection,
                videoTitle,
                videoFile,
                category,
                coachName,
                workoutId,
                workoutXpId,
                args.videoIndex,
                description,
                args.language,
                isLoading,
                viewModel.startScreenFinished,
                viewModel.showPortraitControls,
                viewModel.exoPlayer,
                viewModel::seekTo,
                viewModel::forward,
                viewModel::goBackward,
                viewModel::playOrPause,
                viewModel::onPlaybackSpeedChanged,
                viewModel::onCastClicked,
                args.videoUrl,
                null,
                args.thumbnailUrl,
                args.subtitleUrl,
                viewModel::addVideoUrl,
                {
                    // Playback is paused before navigating up, so the player stops before this
                    // screen is popped.
                    viewModel.pause()
                    navController.navigateUp()
                },
                args.isDownload,
                null,
                null,
                false,
                false
            )

        }

        else -> {
            LockScreenOrientation(1)
            val context = LocalContext.current
            // The action is kept per context and controller, so the end screen's callback is not
            // rebuilt on every recomposition.
            val exitAction = remember(
                context,
                navController
            ) {
                WorkoutExitAction(
                    0,
                    context,
                    navController
                )
            }
            WorkoutVideoPlayerEndScreen { exitAction.invoke() }
        }
    }
}
