/*
 * Turns 0 into 1 when visible; every other case, including state already 1, becomes 2.
 */
package level.game.feature_mantra_meditation.presentation

internal suspend fun updateVisibilityState(visible: Boolean, state: androidx.compose.runtime.MutableIntState) {
    state.intValue = if (visible && state.intValue == 0) 1 else 2
}
