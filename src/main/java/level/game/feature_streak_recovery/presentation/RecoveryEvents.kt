/*
 * The three intents that RecoveryViewModel.onEvent handles, each a stateless singleton.
 */
package level.game.feature_streak_recovery.presentation

sealed interface RecoveryEvents {
    data object GetRecoveryActivities : RecoveryEvents
    data object RecoverStreak : RecoveryEvents
    data object SaveRecoverySkipped : RecoveryEvents
}
