/*
 * Handles a tap in one of two ways, chosen by mode. Modes 0 and 1 run a tap counter: the second
 * tap runs the navigation action unless the gate state is already 1, and the third tap scrolls the
 * pager one page forward in a coroutine. Any other mode resets the start-time state, logs a Share
 * click and passes a Picture to the share callback.
 */
package level.game.feature_affirmation.presentation

import android.graphics.Picture
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_settings.ui.SettingsNavigationAction
import level.game.level_core.data.EventHelper

class AffirmationTapHandler(
    private val helper: Any?,
    private val scopeOrCallback: Any?,
    private val counter: Any?,
    private val state: MutableState<*>,
    private val pagerState: Any?,
    private val mode: Int
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when(mode) {
            0, 1 -> {
                val navigationAction = helper as SettingsNavigationAction
                val scope = scopeOrCallback as CoroutineScope
                val counter = counter as MutableIntState
                val state = state as MutableIntState
                val pagerState = pagerState as PagerState
                // With the gate at 0, tap one sets the count to 1 and does nothing, tap two sets
                // it to 2 and navigates, tap three sets it to 3 and scrolls, and taps from 4 on do
                // nothing.
                counter.intValue = counter.intValue + 1
                // With the gate already at 1, the count jumps from 2 to 3, so navigation is
                // skipped and this same tap scrolls.
                if (counter.intValue == 2 && state.intValue == 1) {
                    counter.intValue = counter.intValue + 1
                }

                if (counter.intValue == 2) {
                    navigationAction()
                } else if (counter.intValue == 3) {
                    // Both modes scroll to the next page, then set the gate (as SpeechToggleAction's step 3).
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1); state.intValue = 1 }
                }
            }
            else -> {
                val imageBitmap = counter as Picture
                val imageBitmapBackground = state as MutableLongState
                val startTime = pagerState as MutableState<Boolean>
                // resetStartTime runs first, then the event is logged, and only then is the
                // Picture handed to onShare.
                resetStartTime(imageBitmapBackground, startTime)
                val eventHelper = helper as EventHelper
                eventHelper.buttonClickedEvent("Share", "Affirmation")
                val onShare = scopeOrCallback as (Picture) -> Unit
                onShare(imageBitmap)
            }
        }
    }
}
