package level.game.level_core.components

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.SnapshotMutableStateImpl

class ToolTipTransitionValue(
    private val transition: Transition<Boolean>
) : () -> Boolean {

    override fun invoke(): Boolean = (transition.d as SnapshotMutableStateImpl<Boolean>).value
}
