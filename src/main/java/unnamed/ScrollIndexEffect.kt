/*
 * When isVisible becomes true and loading is done, this effect scrolls the list back toward its
 * start and sets the scroll index state to 1.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun ScrollIndexEffect(
    isVisible: Boolean,
    isLoading: Boolean,
    scope: CoroutineScope,
    listState: LazyListState,
    scrollIndexState: MutableIntState,

    ) {
    // Only isVisible is a key. If loading ends while the list is already visible, the effect does
    // not rerun.
    LaunchedEffect(isVisible) {
        if (isVisible && !isLoading) {
            scope.launch {
                scrollListToStartOnce(listState)
            }
            // This is set right after the launch, without waiting for the scroll.
            scrollIndexState.intValue = 1
        }
    }
}
