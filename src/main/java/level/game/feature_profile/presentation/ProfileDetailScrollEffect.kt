/*
 * Scrolls the list toward its end by 1000 pixels from a coroutine, stopping early if the end is
 * reached.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

internal class ProfileDetailScrollEffect(
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        listState.scrollBy(1000f)
    }
}
