/*
 * Sets the selected option to a random entry of the list. An empty list makes random() throw.
 */
package level.game.feature_performance.presentation

import androidx.compose.runtime.MutableState

fun pickShareOption(options: List<String>, selectedOption: MutableState<String>) {
    selectedOption.value = options.random()
}
