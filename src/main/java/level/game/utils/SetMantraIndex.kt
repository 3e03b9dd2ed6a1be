/*
 * Writes the screen's mantra id into the int state, storing 0 when the id is not a valid Int.
 */
package level.game.utils

import androidx.compose.runtime.MutableIntState
import level.game.level_core.constants.Screens

fun setMantraIndex(
    meditation: Screens.MantraMeditation,
    state: MutableIntState
) {
    state.intValue = meditation.mantraId.toIntOrNull() ?: 0
}
