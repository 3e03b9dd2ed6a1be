/*
 * Suspending effect that writes 1 into the shared scroll index when shouldScrollToTop is true, and
 * otherwise leaves the index unchanged.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.MutableIntState

internal class MeditationMainScreenScrollFlagEffect(private val shouldScrollToTop: Boolean, private val scrollIndex: MutableIntState) {
    suspend fun run() {
        if (shouldScrollToTop) {
            scrollIndex.intValue = 1
        }
    }
}
