/*
 * Sets state to 1 only when visible; false leaves it unchanged.
 */
package level.game.feature_mantra_meditation.presentation

internal suspend fun applyVisibleState(visible: Boolean, state: androidx.compose.runtime.MutableIntState) {
    if (visible) state.intValue = 1
}
