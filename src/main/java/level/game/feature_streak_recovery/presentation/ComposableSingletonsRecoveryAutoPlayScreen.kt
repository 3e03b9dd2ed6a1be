/*
 * Holds one composable lambda, created once and shared. RecoveryItemsLambda places it after each
 * recovery activity row, and its content comes from SettingsContentRenderer(4).
 */
package level.game.feature_streak_recovery.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_settings.ui.SettingsContentRenderer

object ComposableSingletonsRecoveryAutoPlayScreen {
    @JvmField
    val trailingItem: ComposableLambda =
        composableLambdaInstance(-938103272, false, SettingsContentRenderer(4))
}
