/*
 * Holds two no-argument callbacks used as back or exit handlers. Each first pops the back stack
 * through safePopBackStack, and any extra navigation happens after that pop.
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

class VideoPlayerActions(

    private val viewModel: VideoPlayerViewModel,

    private val context: Context,

    private val navController: NavHostController,

    ) : () -> Unit {

    override fun invoke() {

        // The skip is reported to the view model before any navigation runs.
        viewModel.activitySkipped()

        // When findActivity returns null, the safe call skips this and the orientation is left
        // unchanged.
        context.findActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The pop comes after the orientation change, so the screen below is reached with portrait
        // already requested.
        navController.safePopBackStack()

    }

}

// Pops the current screen; when opened from "DFAD" it logs the payment visit and goes to the home screen.
// variant 0 and 1 use different pop-up options for that navigation.
class WorkoutDetailsBackAction(

    private val navController: NavHostController,

    private val source: String?,

    private val eventHelper: EventHelper,

    private val variant: Int,

    ) : () -> Unit {

    override fun invoke() {

        navController.safePopBackStack()

        // This is an exact, case-sensitive match. A null source skips the extra navigation,
        // leaving only the pop.
        if (source == "DFAD") {

            eventHelper.pageVisitEvent("Payment", "Workout Details", "DFAD")

            // Any variant other than 0 takes option 15, not only variant 1. For example, variant 0
            // gives AudioPlayerCallbacks(17) and variant 2 gives AudioPlayerCallbacks(15).
            navController.safeNavigate(

                Screens.HomeScreen(isFromDfad = true),

                AudioPlayerCallbacks(if (variant == 0) 17 else 15) as NavOptionsBuilder.() -> Unit

            )

        }

    }

}
