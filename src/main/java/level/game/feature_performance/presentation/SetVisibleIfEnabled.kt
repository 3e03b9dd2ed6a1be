/*
 * Sets visibility to true only when enabled, so false input leaves any value, including null,
 * untouched.
 */
package level.game.feature_performance.presentation

import androidx.compose.runtime.MutableState

private fun setVisibleIfEnabled(enabled: Boolean, visibleState: MutableState<Boolean?>) {
    if (enabled) {
        visibleState.value = true
    }
}
