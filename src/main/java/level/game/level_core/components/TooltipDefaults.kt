/*
 * Holds shared tooltip constants: the dp gap between an anchor and its tooltip, plus FastOutSlowIn
 * and LinearOutSlowIn easings exposed for entering and exiting.
 */
package level.game.level_core.components

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TooltipDefaults {
    val TooltipSpacing: Dp = 8.dp
    
    val EnterEasing: Easing = FastOutSlowInEasing
    val ExitEasing: Easing = LinearOutSlowInEasing
}
