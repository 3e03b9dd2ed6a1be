/*
 * Waits 300 ms, then requests focus on the given requester.
 */
package level.game.feature_astro.presentation

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun astroLocationPickerFocus(focusRequester: FocusRequester) {
    delay(300)
    focusRequester.requestFocus()
}
