/*
 * Waits half a second, then requests focus on the first requester in the list and ignores any
 * failure.
 */
package level.game.level_core.components

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class OtpFocusRequestAction(
    private val focusRequesters: ArrayList<FocusRequester>
) {

    suspend fun run() {
        delay(500)
        // An empty list, or a requester not yet attached to a composable, would throw here, and
        // the catch swallows it.
        try {
            focusRequesters.first().requestFocus()
        } catch (ignored: Exception) {
        }
    }
}
