/*
 * Stores the character in the digit state, replacing any earlier value or null.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableState

suspend fun setDigit(
    digit: Char,
    digitState: MutableState<Char?>
) {
    digitState.value = digit
}
