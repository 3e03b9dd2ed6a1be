/*
 * Waits 300 ms, then sets the tooltip transition's target to true so the transition moves to its
 * shown state.
 */
package level.game.level_core.components

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.delay

class ToolTipVisibilityAction(
    private val transitionState: MutableTransitionState<Boolean>
) {

    suspend fun run() {
        delay(300)
        transitionState.targetState = true
    }
}
