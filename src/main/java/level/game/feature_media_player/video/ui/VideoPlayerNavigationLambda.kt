/*
 * Packs several unrelated one-argument callbacks into one class selected by mode. Each branch
 * casts target and arg to the types it expects, so a mismatched pair throws ClassCastException
 * when invoked. The branches finish an activity while building pop options, register offline
 * workout routes, show a short toast, adjust a PlayerView to the latest lifecycle event, or store
 * a cast button.
 */
package level.game.feature_media_player.video.ui

import android.content.Context
import android.opengl.GLSurfaceView
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable

import kotlin.jvm.internal.Ref

import level.game.feature_media_player.audio.presentation.AudioPlayerCallbacks
import level.game.level_core.constants.Screens

// mode selects what target holds and what the argument is:
// 0 view model / nav options, 1 nav controller / offline graph, 2 context / toast text,
// 3 lifecycle state / player view, else cast button holder / media route button.
class VideoPlayerNavigationLambda(

    private val target: Any?,

    private val mode: Int,

) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {

        when (mode) {

            0 -> {

                val viewModel = target as VideoPlayerViewModel

                val builder = arg as NavOptionsBuilder

                // activityFinished runs each time this builder block is applied, before the pop
                // options are set.
                viewModel.activityFinished()

                builder.popUpTo(Screens.WorkoutVideoEndScreen("", 0, 0, false, false)) { AudioPlayerCallbacks(23)(this) }

                // With single-top launch, the destination is not stacked a second time when it is
                // already on top.
                builder.launchSingleTop = true

            }

            1 -> {

                val navController = target as NavHostController

                val builder = arg as NavGraphBuilder

                // All three offline routes render WorkoutVideoScreenContent and are told apart
                // only by the int passed in: 1, 0 and 2.
                builder.composable<Screens.OfflineWorkoutVideoStartScreen>(

                    content = { WorkoutVideoScreenContent(navController, 1, it) }

                )

                builder.composable<Screens.OfflineWorkoutPlayer>(

                    content = { WorkoutVideoScreenContent(navController, 0, it) }

                )

                builder.composable<Screens.OfflineWorkoutVideoEndScreen>(

                    content = { WorkoutVideoScreenContent(navController, 2, it) }

                )

            }

            2 -> Toast.makeText(target as Context, arg as String, Toast.LENGTH_SHORT).show()

            3 -> {

                val lifecycleState = target as MutableState<Lifecycle.Event>

                val view = arg as PlayerView

                // FIT scales the video to fit inside the view while keeping its aspect ratio.
                view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

                val composeView = view.videoSurfaceView

                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the player fills its parent in
                // both directions.
                view.layoutParams.height = -1

                view.layoutParams.width = -1

                // The display stays awake while this view is shown.
                view.keepScreenOn = true

                // A GLSurfaceView gets onResume or onPause forwarded, while other surface types
                // are left alone. ON_PAUSE and ON_STOP also pause the player, and any other event,
                // such as ON_START, changes nothing.
                when (lifecycleState.value) {

                    Lifecycle.Event.ON_RESUME -> if (composeView is GLSurfaceView) composeView.onResume()

                    Lifecycle.Event.ON_PAUSE -> {

                        if (composeView is GLSurfaceView) composeView.onPause()
                        view.player?.pause()

                    }

                    Lifecycle.Event.ON_STOP -> {

                        if (composeView is GLSurfaceView) composeView.onPause()
                        view.player?.pause()

                    }

                    else -> Unit

                }

            }

            else -> {

                val castButton = target as Ref.ObjectRef<MediaRouteButton?>

                // Each call overwrites the previous button, so the holder keeps only the most
                // recent one.
                castButton.element = arg as MediaRouteButton

            }

        }

    }

}
