package level.game

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import level.game.event.HomeScreenState
import level.game.level_core.extensions.redirectToPlayStore
import level.game.utils.InAppUpdateHelper

/**
 * Starts an in-app update on demand. All three branches are identical, so the index has no effect.
 */
class InAppUpdateCheckAction(
    val inAppUpdateHelper: InAppUpdateHelper,
    val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    val context: Context,
    val intState: MutableIntState,
    val homeScreenState: State<HomeScreenState>,
    val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                // Work is done only when intState is 0. Any other value makes the call a no-op.
                if (intState.intValue == 0) {
                    // Whether the update is flexible is read from the current home state at call
                    // time.
                    inAppUpdateHelper.startUpdateFlow(launcher, false, homeScreenState.value.updateStatus.isFlexible)
                    // updateChecked is read right after startUpdateFlow returns. If it is false at
                    // that moment, redirectToPlayStore runs as the fallback with the captured
                    // context.
                    if (inAppUpdateHelper.updateChecked) {
                        return
                    }
                    redirectToPlayStore(context)
                }
            }
            1 -> {
                if (intState.intValue == 0) {
                    inAppUpdateHelper.startUpdateFlow(launcher, false, homeScreenState.value.updateStatus.isFlexible)
                    if (inAppUpdateHelper.updateChecked) {
                        return
                    }
                    redirectToPlayStore(context)
                }
            }
            else -> {
                if (intState.intValue == 0) {
                    inAppUpdateHelper.startUpdateFlow(launcher, false, homeScreenState.value.updateStatus.isFlexible)
                    if (inAppUpdateHelper.updateChecked) {
                        return
                    }
                    redirectToPlayStore(context)
                }
            }
        }
    }
}
