/*
 * Sets the selection to 1 for index 3, or else to 0 when enabled; otherwise unchanged.
 */
package level.game.feature_mantra_meditation.presentation

internal suspend fun beadTimeSelectorEffect(index: Int, enabled: Boolean, selectedState: androidx.compose.runtime.MutableIntState) {
    when {
        // Index 3 wins even when enabled is true.
        index == 3 -> selectedState.intValue = 1
        enabled -> selectedState.intValue = 0
    }
}
