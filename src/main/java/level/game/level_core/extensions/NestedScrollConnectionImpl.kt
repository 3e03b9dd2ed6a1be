/*
 * Nested-scroll connection that claims every scroll delta, before and after the child scrolls, so
 * nothing is passed on.
 */
package level.game.level_core.extensions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class NestedScrollConnectionImpl : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Returning all of available in pre-scroll means the child receives zero delta to scroll
        // with.
        return available
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return available
    }
}
