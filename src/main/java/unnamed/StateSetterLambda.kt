package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntRect
import level.game.ccp.data.CountryData
import level.game.feature_astro.presentation.setFlag
import level.game.level_core.extensions.updateShimmerSize

/** Writes the received value (or a value derived from it) into [state]; [kind] selects how. */
class StateSetterLambda(
    stateHolder: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    // Callers hand states of several value types; each kind writes the type its state holds.
    @Suppress("UNCHECKED_CAST")
    val state: MutableState<Any?> = stateHolder as MutableState<Any?>

    /**
     * Every kind returns Unit; the else branch stores the measured size through updateShimmerSize.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Each cast throws ClassCastException if value does not match the kind. Only kind 3
            // accepts null.
            0, 4, 5, 6, 7, 28 -> state.value = value as String
            1, 2, 9, 11, 12, 13, 14, 22, 26 -> state.value = value as Boolean
            3 -> state.value = value as LayoutCoordinates?
            8 -> state.value = ""
            10 -> @Suppress("UNCHECKED_CAST") setFlag(state as MutableState<Boolean>, value as Boolean)
            15, 16 -> state.value = (value as FocusState).isFocused
            // Kinds 8, 17 and 21 ignore value and always write the same fixed result.
            17 -> state.value = true
            18, 19, 20 -> state.value = value as IntRect
            21 -> state.value = false
            23, 24, 27 -> state.value = value as CountryData
            25 -> {
                val text = value as String
                // Input longer than 60 characters is ignored
                if (text.length <= 60) {
                    state.value = text
                }
            }
            else -> updateShimmerSize(state, value as LayoutCoordinates)
        }
    }
}
