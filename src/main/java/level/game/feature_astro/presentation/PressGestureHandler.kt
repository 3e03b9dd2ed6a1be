/*
 * Waits for the current press to finish and calls onResult(false) only after a normal release.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import java.util.concurrent.CancellationException

internal suspend fun PressGestureScope.PressGestureHandler(
    offset: Offset,
    onResult: (Boolean) -> Unit,
) {
    val isSuccess = try {
        tryAwaitRelease()
    } catch (c: CancellationException) {
        false
    }
    if (isSuccess) {
        onResult(false)
    }
}
