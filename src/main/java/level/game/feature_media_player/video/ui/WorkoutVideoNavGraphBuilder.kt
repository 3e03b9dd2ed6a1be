/*
 * Registers three workout destinations on a navigation graph and supplies a composable that shows
 * a media3 player surface. Each destination passes the same NavHostController, the EventHelper and
 * its own number (1 for the start screen, 0 for the player, 2 for the end screen) to
 * WorkoutVideoNavigationContent. It then calls the result with the destination's scope, its back
 * stack entry and the current composer.
 */
package level.game.feature_media_player.video.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.composable
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

/**
 * This is returned as a builder lambda, so nothing is registered until it is applied inside a
 * NavHost graph block.
 */
fun NavHostController.workoutVideoNavGraphBuilder(eventHelper: EventHelper): NavGraphBuilder.() -> Unit =
    {

        composable<Screens.WorkoutVideoStartScreen> {
            WorkoutVideoNavigationContent(this@workoutVideoNavGraphBuilder, eventHelper, 1).invoke(this, it, currentComposer, 0)
        }
        composable<Screens.WorkoutVideoPlayer> {
            WorkoutVideoNavigationContent(this@workoutVideoNavGraphBuilder, eventHelper, 0).invoke(this, it, currentComposer, 0)
        }
        composable<Screens.WorkoutVideoEndScreen> {
            WorkoutVideoNavigationContent(this@workoutVideoNavGraphBuilder, eventHelper, 2).invoke(this, it, currentComposer, 0)
        }

    }

/**
 * Produces a composable lambda rather than drawing anything itself, so the caller must invoke it.
 * The factory runs once, when the AndroidView is created, which means the player binding and
 * playerViewRef are set then and not on recomposition.
 */
@Composable
fun workoutPlayerView(
    exoPlayer: Player,
    playerViewRef: MutableState<PlayerView?>
) = @Composable {
    AndroidView(
        factory = { viewContext ->
            // A first view is built here; the second view, returned for display, is kept in playerViewRef
            PlayerView(
                viewContext
            ).apply {
                this.player = exoPlayer
                useController = false
                player?.playWhenReady = true
                setBackgroundColor(
                    Color.Black.toArgb()
                )
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                keepScreenOn = true
                playerViewRef.value = this
            }
            PlayerView(
                viewContext
            ).apply {
                this.player = exoPlayer
                // No built-in controls are drawn, and playback starts as soon as the player is
                // ready.
                useController = false
                player?.playWhenReady = true
                setBackgroundColor(
                    Color.Black.toArgb()
                )
                // Fits the video inside the view while keeping its aspect ratio, and the black
                // background fills any gap. The screen stays on while this view is shown.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                keepScreenOn = true
                playerViewRef.value = this
            }

        },
        modifier = Modifier
            .fillMaxSize()
    )
}
