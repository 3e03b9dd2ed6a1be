package level.game.feature_hall_of_fame.presentation

import androidx.compose.runtime.MutableState

class ConditionalAction(
    private val mode: Int,          // 0 = compare two strings, otherwise = set the flag and run the action
    private val fieldA: Any?,       // mode 0: first string, otherwise: action to run
    private val fieldB: Any?        // mode 0: second string, otherwise: flag state
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        // Throws ClassCastException if either field is null or not a String.
        0 -> (fieldA as String) == (fieldB as String)
        else -> {
            @Suppress("UNCHECKED_CAST")
            val action = fieldA as () -> Unit
            @Suppress("UNCHECKED_CAST")
            val holder = fieldB as MutableState<Boolean>
            // The flag is set before the action runs, so the action already sees it as true.
            holder.value = true; action()
        }
    }
}
