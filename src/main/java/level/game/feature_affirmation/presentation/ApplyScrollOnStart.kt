/*
 * Sets the page index to 1 when scrollOnStart is true; otherwise leaves it untouched.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.runtime.MutableIntState

internal fun applyScrollOnStart(
    scrollOnStart: Boolean,
    pageIndexState: MutableIntState,
) {
    if (scrollOnStart) pageIndexState.intValue = 1
}
