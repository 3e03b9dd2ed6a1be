/*
 * Sets the counter to 1 when the flag is true, else leaves it unchanged.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.MutableIntState

private inline fun setCounterToOne(shouldSetCounter: Boolean, counter: MutableIntState,) {
    if (shouldSetCounter) {
        counter.intValue = 1
    }
}
