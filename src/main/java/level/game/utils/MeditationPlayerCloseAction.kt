/*
 * Callable that closes the meditation player. It resets player-related state, stops audio, pops
 * the player off the back stack and may then open Home. The two public constructors differ only in
 * parameter order: the first sets the private which code to 0 and the second to 1. Code 0 also
 * resets playback speed to 1.0 before anything else. After the pop, returnHome sends the user to
 * Home. Otherwise a sourceTag of DFAD logs a Payment page visit and opens Home with isFromDfad
 * set, and any other tag leaves the user on the destination below the player.
 */
package level.game.utils

import android.content.Context
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

class MeditationPlayerCloseAction private constructor(
    private val which: Int,
    private val audioViewModel: AudioViewModel,
    private val levelContext: LevelContext,
    private val meditationViewModel: MeditationViewModel,
    private val context: Context,
    private val navController: NavHostController,
    private val returnHome: Boolean,
    private val sourceTag: String,
    private val eventHelper: EventHelper
) : () -> Unit {

    /**
     * Overload resolution rests on argument order alone. Passing audioViewModel first selects this
     * speed-resetting variant (code 0), while passing levelContext first selects the other one
     * (code 1).
     */
    constructor(
        audioViewModel: AudioViewModel,
        levelContext: LevelContext,
        meditationViewModel: MeditationViewModel,
        context: Context,
        navController: NavHostController,
        returnHome: Boolean,
        sourceTag: String,
        eventHelper: EventHelper
    ) : this(0, audioViewModel, levelContext, meditationViewModel, context, navController, returnHome, sourceTag, eventHelper)

    // Same close flow, but leaves the playback speed untouched
    constructor(
        levelContext: LevelContext,
        meditationViewModel: MeditationViewModel,
        audioViewModel: AudioViewModel,
        context: Context,
        navController: NavHostController,
        returnHome: Boolean,
        sourceTag: String,
        eventHelper: EventHelper
    ) : this(1, audioViewModel, levelContext, meditationViewModel, context, navController, returnHome, sourceTag, eventHelper)

    override fun invoke() {
        when (which) {
            0 -> {
                audioViewModel.onAudioUiEvents(UIEvents.ChangePlaybackSpeed("1.0"))
                levelContext.updateCoachNotificationData()
                meditationViewModel.onEvent(MeditationScreenEvents.OnDndModeToggled({}, false))
                audioViewModel.activitySkipped(true)
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                // The pop comes before any Home navigation, so Home is opened from the destination
                // beneath the player rather than on top of it.
                navController.safePopBackStack()

                // returnHome takes precedence: when it is true, sourceTag is never checked and no
                // payment visit is logged.
                if (returnHome) {
                    navController.safeNavigate(Screens.HomeScreen()) { }
                } else {
                    when (sourceTag) {
                        "DFAD" -> {
                            // The payment visit is logged before navigating Home (from DFAD), as
                            // the workout player's DFAD skip does.
                            eventHelper.pageVisitEvent("Payment", "Meditation Player")
                            navController.safeNavigate(
                                Screens.HomeScreen(isFromDfad = true)
                            ) { }
                        }
                    }
                }
            }
            else -> {
                // These are the same steps as code 0 without the playback speed reset, so any
                // speed chosen in the player is left as it was.
                levelContext.updateCoachNotificationData()
                meditationViewModel.onEvent(MeditationScreenEvents.OnDndModeToggled({}, false))
                audioViewModel.activitySkipped(true)
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()

                if (returnHome) {
                    navController.safeNavigate(Screens.HomeScreen()) { }
                } else {
                    when (sourceTag) {
                        "DFAD" -> {
                            eventHelper.pageVisitEvent("Payment", "Meditation Player")
                            navController.safeNavigate(
                                Screens.HomeScreen(isFromDfad = true)
                            ) { }
                        }
                    }
                }
            }
        }
    }
}
