/*
 * Leaves the sleep player when do-not-disturb is handled. It notifies the sleep view model,
 * refreshes coach notification data, stops the mantra player and audio, and pops the current
 * screen. It may then navigate home. Playback is stopped before the back stack changes.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.ui.BooleanStateInitializer

class SleepDndToggleAction(
    val sleepViewModel: SleepViewModel,
    val levelContext: LevelContext,
    val audioViewModel: AudioViewModel,
    val context: Context,
    val navController: NavHostController,
    val hasActiveSubscription: Boolean,
    val isGuestUser: Boolean,
    val paymentSourceCategory: String,
    val eventHelper: EventHelper,
    val isDndModeEnabled: MutableState<Boolean>,
) : () -> Unit {

    /**
     * The suppression covers casting SafeNavigateConfigLambda to NavOptionsBuilder.() -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        sleepViewModel.onEvent(
            SleepEvents.OnDndModeToggled(
                BooleanStateInitializer(24),
                false,
            ),
        )
        levelContext.updateCoachNotificationData()
        // The current DND state is read at this moment and its negation is passed.
        audioViewModel.skipActivity(!isDndModeEnabled.value)
        stopMantraPlayer(context)
        audioViewModel.stopAndReset()
        navController.safePopBackStack()
        // Subscribers and guests go home with config 26. Otherwise a "DFAD" payment source logs a
        // Payment page visit and goes to HomeScreen with isFromDfad and config 27. Any other user
        // stays on the screen reached by the pop.
        if (hasActiveSubscription || isGuestUser) {
            navController.safeNavigate(
                Screens.HomeScreen(),
                SafeNavigateConfigLambda(26) as (NavOptionsBuilder.() -> Unit),
            )
        } else if (paymentSourceCategory == "DFAD") {
            eventHelper.pageVisitEvent(pageName = "Payment", imFrom = "Sleep Player")
            navController.safeNavigate(
                Screens.HomeScreen(isFromDfad = true),
                SafeNavigateConfigLambda(27) as (NavOptionsBuilder.() -> Unit),
            )
        }
    }
}
