/*
 * Decides whether the activity held in activityState should start playing or whether the user
 * should be sent to the payment screen. An activity that is already playing, or a missing one, is
 * ignored. Paying users get playback, and so do free users on an unpaid activity or a "Course
 * Details" series; playback runs through a coroutine launched in scope that calls
 * SeriesMeditationNavigatePlayback with that coroutine as its scope. All other free users are
 * redirected to payment.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/**
 * activityState is read each time invoke runs, not when this object is built, so invoke always
 * sees the latest selected activity.
 */
class SeriesMeditationNavigate(
    val audioViewModel: AudioViewModel,
    val levelContext: LevelContext,
    val seriesTitle: String,
    val navController: NavHostController,
    val context: Context,
    val eventHelper: EventHelper,
    val scope: CoroutineScope,
    val activityState: MutableState<ActivityResponse?>,
    val sourceTag: String,
    val isSeriesMode: Boolean,
    val subCategory: String,
    val autoPlay: Boolean,
    val paidState: MutableState<Boolean>,
) {
    /**
     * Returns as soon as playback has been launched or the payment route requested; the launch is
     * not awaited, so invoke can finish before playback setup does.
     */
    suspend operator fun invoke() {
        val audioService = audioViewModel
        // A null activity or id becomes an empty string here, so this check runs even before the
        // null check below. An activity that is already playing is never restarted.
        if (audioService.isPlayingActivity(activityState.value?.id?.toString().orEmpty())) return
        if (activityState.value == null) return
        // Any user type other than FREE plays whatever the activity's isPaid value is;
        // isSeriesMode is handed on as isPaidFlag.
        if (levelContext.userType.value != LevelUserType.FREE) {
            scope.launch {
                SeriesMeditationNavigatePlayback(
                    context = context,
                    activityState = activityState,
                    paidState = paidState,
                    seriesTitle = seriesTitle,
                    sourceScreen = sourceTag,
                    subCategory = subCategory,
                    isPaidFlag = isSeriesMode,
                    audioViewModel = audioService,
                    levelContext = levelContext,
                    autoPlay = autoPlay,
                )(this)
            }
            return
        }
        // Free users still play when isPaid is anything but 1, for example 0 or null, or when
        // seriesTitle is exactly "Course Details". Only isPaid == 1 on any other series reaches
        // the payment branch.
        if (activityState.value?.isPaid != 1 || seriesTitle == "Course Details") {
            scope.launch {
                SeriesMeditationNavigatePlayback(
                    context = context,
                    activityState = activityState,
                    paidState = paidState,
                    seriesTitle = seriesTitle,
                    sourceScreen = sourceTag,
                    subCategory = subCategory,
                    isPaidFlag = isSeriesMode,
                    audioViewModel = audioService,
                    levelContext = levelContext,
                    autoPlay = autoPlay,
                )(this)
            }
            return
        }
        // Free users opening a paid activity are sent to the payment screen
        val nav = navController
        // The current destination is popped and the mantra player stopped before navigating, so
        // the payment screen is not stacked on top of the current one.
        nav.safePopBackStack()
        stopMantraPlayer(context)
        safeNavigate(
            navController = nav,
            route = Screens.PaymentParent(screen = "Mind", activityId = null, entryPoint = 13),
            builder = GraphicsLayerLambda(0),
        )
        // The visit is logged after navigation is requested, using the same "Mind" value that the
        // route carries.
        eventHelper.pageVisitEvent("Payment", "Mind", "Player")
    }
}
