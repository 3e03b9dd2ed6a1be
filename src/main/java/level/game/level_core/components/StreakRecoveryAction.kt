/*
 * When run, sets the shared visibility flag to true; this code never sets it back to false.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableState

class StreakRecoveryAction(
    private val visibleState: MutableState<Boolean>
) {

    suspend fun run() {
        visibleState.value = true
    }
}
