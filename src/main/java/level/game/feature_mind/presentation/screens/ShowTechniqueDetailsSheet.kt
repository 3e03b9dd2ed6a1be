/*
 * Sets the given visibility state to true and never resets it.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.MutableState

internal suspend fun showTechniqueDetailsSheet(
    sheetVisible: MutableState<Boolean>,
) {
    sheetVisible.value = true
}
