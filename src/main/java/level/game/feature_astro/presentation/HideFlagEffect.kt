/*
 * Clears the given visibility state by setting it to false.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState

internal fun HideFlagEffect(visible: MutableState<Boolean>) {
    visible.value = false
}
