/*
 * Turns a tap into a page step: taps left of the middle go back, others forward. Landing one past
 * the last page runs onFinish, then one of two actions picked by shouldAdvance.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class DragGestureHandler(
    @JvmField val width: Int,
    @JvmField val pageIndex: MutableIntState,
    @JvmField val pageCount: MutableIntState,
    @JvmField val lastIndex: MutableIntState,
    @JvmField val shouldAdvance: MutableState<*>,
    @JvmField val onFinish: () -> Unit,
    @JvmField val onPrimaryAction: () -> Unit,
    @JvmField val onSecondaryAction: () -> Unit
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        val x = offset.x
        val half = (width / 2).toFloat()
        // An x exactly at half counts as the right side.
        // Stepping back stops at 0. Stepping forward stops at pageCount, one past the last page
        // index.
        val i = if (x < half) {
            maxOf(0, pageIndex.intValue - 1)
        } else {
            minOf(pageCount.intValue, pageIndex.intValue + 1)
        }
        pageIndex.intValue = i
        // lastIndex keeps the last real page: with pageCount 5 and pageIndex 4, a right tap sets
        // pageIndex 5 but lastIndex stays 4.
        if (pageIndex.intValue < pageCount.intValue) {
            lastIndex.intValue = pageIndex.intValue
        }
        // Further right taps stay at pageCount, so onFinish runs again on each.
        if (pageIndex.intValue == pageCount.intValue) {
            onFinish()
            // The cast fails unless shouldAdvance holds a Boolean, null included.
            if (shouldAdvance.value as Boolean) {
                onPrimaryAction()
            } else {
                onSecondaryAction()
            }
        }
    }
}
