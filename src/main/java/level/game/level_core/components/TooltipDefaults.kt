package level.game.level_core.components

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.a
import androidx.compose.animation.core.b
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TooltipDefaults {
    /**
     * Gap between the anchor and the tooltip, whether it sits above or below.
     */
    val TooltipSpacing: Dp = 8.dp
    
    val EnterEasing: CubicBezierEasing = a
    val ExitEasing: CubicBezierEasing = b
}
