/*
 * Copies the given progress value into the shared float state.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableFloatState

internal fun syncLinearProgress(progress: Float, progressState: MutableFloatState) {
    progressState.floatValue = progress
}
