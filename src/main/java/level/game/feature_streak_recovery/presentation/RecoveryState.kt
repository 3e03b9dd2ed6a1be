/*
 * Immutable snapshot of the recovery screen. RecoveryViewModel replaces it whole through copy on
 * each update.
 */
package level.game.feature_streak_recovery.presentation

import level.game.level_core.domain.ActivityResponse

data class RecoveryState(
    val isLoading: Boolean,
    val error: String = "",
    val recoveryActivity: ActivityResponse,
    val totalActivities : Int,
    val completedActivities : Int
)
