/*
 * Stores edited text in valueState and passes it on to onChange. Kinds 0 and 1 pass the text on
 * unchanged. Other kinds validate it as a date, reformat it between the yyyy-MM-dd and dd-MM-yyyy
 * patterns and pass on the result.
 */
package level.game.feature_astro.presentation

import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.onbDateValidator

class TextChangeHandler(
    val kind: Int,
    val valueState: androidx.compose.runtime.MutableState<String>,
    val onChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (kind) {
            0 -> {
                val value = it
                valueState.value = value
                onChange(value)
            }
            1 -> {
                val value = it
                valueState.value = value
                onChange(valueState.value)
            }
            else -> {
                valueState.value = it
                val validatedDate = onbDateValidator(valueState.value)
                // The field keeps the raw text, while onChange receives an empty string whenever
                // validation or reformatting yields null.
                val converted = getDateAsYouWant(validatedDate ?: "", "yyyy-MM-dd", "dd-MM-yyyy") ?: ""
                onChange(converted)
            }
        }
    }
}
