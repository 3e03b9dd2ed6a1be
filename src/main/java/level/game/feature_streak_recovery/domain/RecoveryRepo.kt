/*
 * Contract for streak-recovery data. Both suspend calls take a caller-built JWT and return a
 * Resource carrying a status and possibly-null data.
 */
package level.game.feature_streak_recovery.domain

import level.game.level_core.domain.Reason
import level.game.level_core.domain.RecoveryResponse
import level.game.level_core.networking.Resource

interface RecoveryRepo {

    suspend fun getRecoveryActivities(
        jwtToken: String,
    ): Resource<RecoveryResponse>

    suspend fun recoveryStreak(
        jwtToken: String,
    ): Resource<Reason>
}
