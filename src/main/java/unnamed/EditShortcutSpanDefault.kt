/*
 * Span function that never returns a GridItemSpan: each call throws NullPointerException, whatever
 * the scope and index.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class EditShortcutSpanDefault : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        throw NullPointerException()
    }
}
