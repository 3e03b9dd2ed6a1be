/*
 * Stores each received string into the wrapped MutableState. Both variants store the value the
 * same way; the else branch also reads it back and discards it.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState

class StringStateSetter(
    private val textState: MutableState<String>,
    private val variant: Int,
) : (String) -> Unit {

    override fun invoke(value: String) {
        when (variant) {
            0 -> {
                textState.value = value
            }

            else -> {
                textState.value = value
                textState.value
            }
        }
    }
}
