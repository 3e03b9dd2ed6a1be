/*
 * For any scope and index, this span function throws NullPointerException instead of returning a
 * GridItemSpan.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class EditShortcutSpanDefaultAlt : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        throw NullPointerException()
    }
}
