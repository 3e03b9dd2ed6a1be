/*
 * Decides what happens when a sleep activity is chosen. A free user picking paid content outside
 * course details is sent to the payment screen. Anyone else gets playback started in a new
 * coroutine on the given scope. Nothing happens when no activity is selected, the player is
 * preloaded, or the player is already on this activity.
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

suspend fun playSleepActivity(
    audioViewModel: AudioViewModel,
    isPreloadedPlayer: Boolean,
    levelContext: LevelContext,
    classTitle: String,
    navHostController: NavHostController,
    context: Context,
    event: EventHelper,
    coroutineScope: CoroutineScope,
    selectedActivity: MutableState<ActivityResponse?>,
    screenName: String,
    parentName: String,
    miniParentName: String,
    ActivitySuperTitle: String,
    trendingTitle: String,
    pageType: String,
    remoteIsPaid: Boolean,
    isNewBadge: Boolean,
    isPlaying: MutableState<Boolean>
) {

    // With no selected activity the id falls back to an empty string. The null check below skips
    // that case whatever this returns.
    val isPlayerCurrentActivity =
        audioViewModel.isPlayingActivity(selectedActivity.value?.let { it.id.toString() } ?: "")
    // Skipping the already-playing case means tapping the same activity again does not restart its
    // playback.
    if (selectedActivity.value != null && !isPreloadedPlayer && !isPlayerCurrentActivity) {
        // Free users can't play paid content outside course details; send them to the paywall
        if (
            levelContext.userType.value == LevelUserType.FREE &&
            selectedActivity.value?.isPaid == 1 &&
            classTitle != "Course Details"
        ) {
            // The current screen is popped and the mantra player stopped before navigating, so the
            // payment screen is not stacked over a running player.
            navHostController.safePopBackStack()
            stopMantraPlayer(context)
            // launchSingleTop keeps repeated taps from pushing a second copy of the payment
            // screen.
            navHostController.safeNavigate(Screens.PaymentParent("Mind")) {
                launchSingleTop = true
            }
            event.pageVisitEvent("Payment", "Sleep", "Player")
        } else {
            // The call is launched and not awaited, so this function returns before playback
            // starts. Each title argument moves one slot: classTitle goes in as
            // ActivitySuperTitle, ActivitySuperTitle as trendingTitle, trendingTitle as pageType,
            // and pageType as libraryTitle.
            coroutineScope.launch {
                playActivityAndStart(
                    context = context,
                    selectedActivity = selectedActivity,
                    isPlaying = isPlaying,
                    screenName = screenName,
                    parentName = parentName,
                    miniParentName = miniParentName,
                    ActivitySuperTitle = classTitle,
                    trendingTitle = ActivitySuperTitle,
                    pageType = trendingTitle,
                    libraryTitle = pageType,
                    audioViewModel = audioViewModel,
                    levelContext = levelContext,
                    event = event,
                    remoteIsPaid = remoteIsPaid,
                    isNewBadge = isNewBadge
                )
            }
        }
    }
}
