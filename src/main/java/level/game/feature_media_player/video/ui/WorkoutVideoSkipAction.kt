/*
 * Handles skipping a workout video as a no-argument callback. It has the view model turn off DND
 * mode and record the skip, switches the activity back to portrait and pops the player. For the
 * "DFAD" sub-section it also logs a page visit and opens the home screen.
 */
package level.game.feature_media_player.video.ui

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import level.game.feature_media_player.audio.presentation.AudioPlayerCallbacks
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.findActivity
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

class WorkoutVideoSkipAction(
    val wVP: VideoPlayerViewModel,
    val context: Context,
    val navController: NavHostController,
    val subSection: String,
    val eventHelper: EventHelper
) : Function0<Unit> {
    override fun invoke() {
        wVP.disableDndMode()
        wVP.activitySkipped()
        // When findActivity returns null, the orientation change is skipped but the pop and any
        // navigation still happen.
        context.findActivity()?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        navController.safePopBackStack()
        if (subSection == "DFAD") {
            eventHelper.pageVisitEvent("Payment", "Workout Details", "DFAD")
            navController.safeNavigate(Screens.HomeScreen(isFromDfad = true), AudioPlayerCallbacks(14) as NavOptionsBuilder.() -> Unit)
        }
    }
}
