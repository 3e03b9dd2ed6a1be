/*
 * Scrolls the list instantly by the given pixel distance, without animation; negative values
 * scroll backward.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.gestures.scrollBy

internal suspend fun scrollListBy(listState: androidx.compose.foundation.lazy.LazyListState, scrollDistance: Float) {
    listState.scrollBy(scrollDistance)
}
