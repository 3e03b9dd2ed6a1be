package level.game.feature_performance.presentation

import android.content.res.Resources
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp

/**
 * Converts the dp amount to pixels at the display's density, so 16.dp at density 2 scrolls 32 px.
 */
private suspend fun scrollListBy(listState: LazyListState, dp: Dp) {
    listState.scrollBy(dp.value * Resources.getSystem().displayMetrics.density)
}
