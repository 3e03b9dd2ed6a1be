/*
 * Same halving as halfDpCallbackFirst: onDpChange gets half the width, so 30.dp becomes 15.dp.
 */
package level.game.feature_performance.presentation

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

internal fun halfDpCallbackSecond(onDpChange: (Dp) -> Unit, width: Dp): suspend CoroutineScope.() -> Unit = {
    onDpChange(width * 0.5f)
}
