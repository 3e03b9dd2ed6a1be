/*
 * Scrolls the list 1000 pixels toward its start at once, without animation.
 */
package unnamed

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollListToStartOnce(listState: LazyListState) {
    listState.scrollBy(-1000f)
}
