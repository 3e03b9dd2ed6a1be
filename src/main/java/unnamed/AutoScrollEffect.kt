/*
 * When shouldAutoScroll becomes true, this effect scrolls the list back toward its start and sets
 * the pending scroll index to 1. It does this only if one or two activities are done and the
 * screen is neither loading nor in error.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_today.presentation.states.TodayScreenState

@Composable
private fun AutoScrollEffect(
    shouldAutoScroll: Boolean,
    screenState: TodayScreenState,
    isLoading: Boolean,
    hasError: Boolean,
    scope: CoroutineScope,
    listState: LazyListState,
    pendingScrollIndex: MutableIntState
) {
    // Only shouldAutoScroll is a key. Later changes to isLoading, hasError or screenState do not
    // restart the effect.
    LaunchedEffect(shouldAutoScroll) {
        // The range is inclusive: activitiesDone of 1 or 2 passes, while 0 or 3 skips the scroll.
        if (shouldAutoScroll && screenState.activitiesDone in 1..2 && !isLoading && !hasError) {
            scope.launch {
                scrollListToStart(listState)
            }
            // This is written right after the launch, before the scroll has finished.
            pendingScrollIndex.intValue = 1
        }
    }
}
