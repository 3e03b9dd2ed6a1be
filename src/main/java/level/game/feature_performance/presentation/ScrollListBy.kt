package level.game.feature_performance.presentation

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp

/**
 * Passes the bare dp number with no density conversion, so 16.dp passes 16f.
 */
private suspend fun scrollListBy(listState: LazyListState, dp: Dp) {
    listState.scrollBy(dp.value)
}
