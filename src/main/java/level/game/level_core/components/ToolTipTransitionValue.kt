/*
 * Supplier that reads the Boolean transition's target state afresh on every call.
 */
package level.game.level_core.components

import androidx.compose.animation.core.Transition

class ToolTipTransitionValue(
    private val transition: Transition<Boolean>
) : () -> Boolean {

    override fun invoke(): Boolean = transition.targetState
}
