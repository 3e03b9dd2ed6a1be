/*
 * Supplier that reads the Boolean transition's current segment afresh on each call instead of
 * capturing it once.
 */
package level.game.level_core.components

import androidx.compose.animation.core.Transition

class ToolTipTransitionSegment(
    private val transition: Transition<Boolean>
) : () -> Transition.Segment<Boolean> {

    override fun invoke(): Transition.Segment<Boolean> = transition.segment
}
