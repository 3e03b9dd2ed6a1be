/*
 * Toggles the offer banner from the running sum of vertical pre-scroll deltas, kept in the shared
 * float ref, but only while the state flag is true. It consumes nothing, so the scroll itself is
 * unchanged.
 */
package level.game

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.jvm.internal.Ref

class NestedScrollDismissConnection(private val accumulator: Ref.FloatRef, private val activity: MainActivity, private val state: State<Boolean>) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (state.value) {
            val delta = available.y
            accumulator.element += delta
            // Hide the banner after scrolling up far enough, show it again after scrolling down
            if (accumulator.element < -60f) {
                activity.levelContext.offerBannerVisible.value = false
                accumulator.element = 0f
            } else if (accumulator.element > 30f) {
                activity.levelContext.offerBannerVisible.value = true
                accumulator.element = 0f
            }
            // Start over when the scroll direction changes
            if ((delta > 0f && accumulator.element < 0f) || (delta < 0f && accumulator.element > 0f)) {
                accumulator.element = 0f
            }
        }
        return Offset.Zero
    }
}
