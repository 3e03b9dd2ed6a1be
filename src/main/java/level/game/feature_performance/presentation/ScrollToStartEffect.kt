/*
 * Animates the list 5000 pixels back toward its start; the scroll cannot go past the list's top
 * edge.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToStart(listState: LazyListState) {
    listState.animateScrollBy(-5000f)
}
