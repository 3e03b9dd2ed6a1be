/*
 * Suspend block that scrolls the given LazyListState backward by 1000 pixels when its caller runs
 * it in a coroutine scope.
 */
package level.game.level_core.components

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class BeadOptionsScrollBy(
    private val state: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A negative delta moves toward the start of the list.
        state.scrollBy(-1000f)
    }
}
