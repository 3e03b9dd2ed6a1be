/*
 * Supplies the spring spec for a Boolean transition's Dp animation, built inside a replaceable
 * composer group.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

class MainBottomNavigationTabAnimateDp1 : (Transition.Segment<Boolean>, Composer, Int) -> SpringSpec<Dp> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, changed: Int): SpringSpec<Dp> {
        composer.startReplaceGroup(-1953972046)
        // The spring treats values within 0.4 dp of the target as settled.
        val spec = spring(visibilityThreshold = Dp(0.4f))
        composer.endReplaceGroup()
        return spec
    }
}
