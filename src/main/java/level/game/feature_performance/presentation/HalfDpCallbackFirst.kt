/*
 * Returns a suspend block that gives onDpChange half the width, so 40.dp becomes 20.dp.
 */
package level.game.feature_performance.presentation

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

internal fun halfDpCallbackFirst(onDpChange: (Dp) -> Unit, width: Dp): suspend CoroutineScope.() -> Unit = {
    onDpChange(width * 0.5f)
}
