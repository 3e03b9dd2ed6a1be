/*
 * Hides the overlay only while shown is false, and otherwise leaves overlay visibility untouched.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState

private fun OverlayHideEffect(
    shown: MutableState<Boolean>,
    overlayVisible: MutableState<Boolean>,
) {
    if (!shown.value)
        overlayVisible.value = false
}
