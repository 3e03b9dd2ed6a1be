/*
 * Four seconds after the back-press state becomes InitialTouch, it is reset to Idle.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
private fun BackPressResetEffect(backPressState: MutableState<BackPress>) {
    // Keyed on the value, so any change within the four seconds cancels the pending reset.
    LaunchedEffect(backPressState.value) {
        if (backPressState.value == BackPress.InitialTouch) {
            delay(4000)
            backPressState.value = BackPress.Idle
        }
    }
}
