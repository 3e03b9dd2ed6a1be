/*
 * A composable item-content holder whose invoke throws NullPointerException for any index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TrendingSectionItemContent {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) { throw NullPointerException() }
}
