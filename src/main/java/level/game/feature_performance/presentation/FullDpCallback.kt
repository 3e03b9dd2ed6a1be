/*
 * Returns a suspend block that gives onDpChange the width times one, so 40.dp stays 40.dp.
 */
package level.game.feature_performance.presentation

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

internal fun fullDpCallback(onDpChange: (Dp) -> Unit, width: Dp): suspend CoroutineScope.() -> Unit = {
    onDpChange(width * 1.0f)
}
