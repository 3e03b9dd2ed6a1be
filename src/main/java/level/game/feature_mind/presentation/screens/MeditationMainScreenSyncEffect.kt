/*
 * Suspending effect that copies the current boolean state into the level context's coach
 * notification dialog flag on each run.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.MutableState

import level.game.level_core.components.LevelContext

internal class MeditationMainScreenSyncEffect(private val levelContext: LevelContext, private val booleanState: MutableState<Boolean>) {
    suspend fun run() {
        levelContext.showCoachNotificationDialog.value = booleanState.value
    }
}
