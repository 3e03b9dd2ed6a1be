/*
 * Returns a suspend block that gives onDpChange twice the width, so 40.dp becomes 80.dp.
 */
package level.game.feature_performance.presentation

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

internal fun doubleDpCallback(onDpChange: (Dp) -> Unit, width: Dp): suspend CoroutineScope.() -> Unit = {
    onDpChange(width * 2.0f)
}
