/*
 * Animates the list forward by a fixed 500 pixels from wherever it currently sits.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

private suspend fun nudgeList(listState: LazyListState,) {
    listState.animateScrollBy(500f)
}
