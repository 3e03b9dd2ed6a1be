/*
 * Returns a suspend block that passes the width to onDpChange as given, with no scaling.
 */
package level.game.feature_performance.presentation

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

internal fun identityDpCallback(onDpChange: (Dp) -> Unit, width: Dp): suspend CoroutineScope.() -> Unit = {
    onDpChange(width)
}
