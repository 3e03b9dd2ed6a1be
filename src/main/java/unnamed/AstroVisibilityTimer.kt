/*
 * If the icon is visible, waits 2000 ms and then hides it; otherwise it returns at once.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.AstroVisibilityTimer(
    iconVisible: MutableState<Boolean>,
) {
    if (iconVisible.value) {
        delay(2000)
        iconVisible.value = false
    }
}
