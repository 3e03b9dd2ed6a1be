/*
 * Supplies the spring spec for a Boolean transition's Color animation, built inside a replaceable
 * composer group.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class MainBottomNavigationTabAnimateColor1 : (Transition.Segment<Boolean>, Composer, Int) -> SpringSpec<Color> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, changed: Int): SpringSpec<Color> {
        // Must pair with endReplaceGroup below before returning, or the composer's group structure
        // is left unbalanced.
        composer.startReplaceGroup(-781456724)
        val spec = spring<Color>()
        composer.endReplaceGroup()
        return spec
    }
}
