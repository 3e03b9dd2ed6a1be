/*
 * Keeps free users away from paid content. When the shared active activity is marked paid and the
 * user type is free, it stops the audio and mantra players, pops the current screen and opens the
 * payment screen.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/**
 * Redirects a free user to payment when the selected activity is paid content.
 */
suspend fun paidActivityExit(
    currentActiveActivityState: MutableState<ActivityResponse?>,
    levelContext: LevelContext,
    audioViewModel: AudioViewModel,
    appContext: Context,
    navController: NavHostController
) {
    // isPaid must be exactly 1. A null activity or any other isPaid value leaves playback running.
    if (currentActiveActivityState.value != null &&
        currentActiveActivityState.value?.isPaid == 1 &&
        levelContext.userType.value == LevelUserType.FREE
    ) {
        audioViewModel.stopAndReset()
        stopMantraPlayer(context = appContext)
        navController.safePopBackStack()
        // The back stack is popped before navigating, so the payment screen opens from the entry
        // below the player. "Music" and null are passed as the payment screen's arguments.
        navController.safeNavigate(Screens.PaymentParent("Music", null),
            NavOptionsAction(29) as (NavOptionsBuilder.() -> Unit)
        )
    }
}
