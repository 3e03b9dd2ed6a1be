/*
 * Stores one randomly chosen option in selectedOption; an empty options list makes random() throw
 * NoSuchElementException.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.MutableState

internal class ShareOptionPicker(
    private val options: List<String>,
    private val selectedOption: MutableState<String?>
) {
    suspend operator fun invoke() {
        selectedOption.value = options.random()
    }
}
