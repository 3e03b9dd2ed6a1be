/*
 * Declares an empty interface for the streak-recovery data layer.
 */
package level.game.feature_streak_recovery.data

interface RecoveryApiService
