package level.game.utils

import androidx.compose.runtime.MutableState

/**
 * Invokes the callback only while the visibility flag is set.
 */
suspend fun visibleCallbackInvoker(onJoinSessionClick: () -> Unit, isVisible: MutableState<Boolean>) {
    // The flag is read at call time, so a later change does not trigger the callback.
    if (isVisible.value) {
        onJoinSessionClick()
    }
}
