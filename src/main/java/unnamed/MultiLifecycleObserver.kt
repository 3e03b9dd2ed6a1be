package unnamed

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import level.game.feature_settings.SettingsViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepUiState
import level.game.feature_sleep.presentation.SleepViewModel

// One observer class shared by several screens; kind selects what happens on each event
class MultiLifecycleObserver(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : LifecycleEventObserver {

    /**
     * Argument order is swapped: ctx goes into primary and viewModel into secondary, which matches
     * the casts in kind 2.
     */
    constructor(viewModel: SettingsViewModel, ctx: Context) : this(2, ctx, viewModel)

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Each branch casts primary and secondary to the types its kind expects. A mismatched
        // pairing throws ClassCastException on the first event.
        when (kind) {
            // POST_NOTIFICATIONS needs a runtime grant only from API 33 (TIRAMISU), so below that
            // the state is always true. Rechecking on every resume picks up a grant made while the
            // screen was paused.
            0 -> {
                // Refreshes whether notifications may be posted
                if (event == Lifecycle.Event.ON_RESUME) {
                    (secondary as MutableState<Boolean>).value =
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                                ContextCompat.checkSelfPermission(primary as Context, Manifest.permission.POST_NOTIFICATIONS) ==
                                android.content.pm.PackageManager.PERMISSION_GRANTED
                }
            }
            1 -> {
                // Removes the menu provider once the lifecycle is destroyed
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (primary as MenuHostHelper).removeMenuProvider(secondary as MenuProvider)
                }
            }
            2 -> {
                val viewModel = secondary as SettingsViewModel
                val ctx = primary as Context
                when (event) {
                    // Create is followed by resume, so a fresh start calls getData twice.
                    Lifecycle.Event.ON_CREATE -> viewModel.getData(ctx)
                    Lifecycle.Event.ON_RESUME -> viewModel.getData(ctx)
                    else -> Unit
                }
            }
            else -> {
                val viewModel = primary as SleepViewModel
                val scores = secondary as State<SleepUiState>
                // Any kind other than 0, 1 or 2 lands here. No refresh happens while favoriteMap
                // is empty.
                if (event == Lifecycle.Event.ON_RESUME &&
                    scores.value.favoriteMap.isNotEmpty()
                ) {
                    viewModel.onEvent(SleepEvents.RefreshFavoriteStatus)
                }
            }
        }
    }
}
