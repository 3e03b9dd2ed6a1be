/*
 * Fetches streak-recovery data through NewCommonApiService and returns every outcome as a
 * Resource. Both methods follow the same path: call the service with the JWT, then pass the raw
 * response to ResponseHandler.handleResponse together with an endpoint path and a label. Any
 * Exception goes to handleException with the same path and label, including one thrown inside
 * handleResponse.
 */
package level.game.feature_streak_recovery.data

import level.game.feature_streak_recovery.domain.RecoveryRepo
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.domain.Reason
import level.game.level_core.domain.RecoveryResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class RecoveryRepoImpl(
    private val responseHandler: ResponseHandler,
    private val newCommonApiService: NewCommonApiService,
) : RecoveryRepo {
    override suspend fun getRecoveryActivities(jwtToken: String): Resource<RecoveryResponse> {
        return try {
            val response = newCommonApiService.getRecoveryActivity(jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/streakRecovery/activity", "getRecoveryActivities", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/streakRecovery/activity", "getRecoveryActivities")
        }
    }

    /**
     * Calls saveXpRewardData and reports under the claim-reward path and the saveXpReward label.
     */
    override suspend fun recoveryStreak(jwtToken: String): Resource<Reason> {

        return try{
                    val response = newCommonApiService.saveXpRewardData(jwtToken)
                    responseHandler.handleResponse(jwtToken, "v1/common/claim/reward", "saveXpReward", response)
        }catch (e: Exception){
                    responseHandler.handleException(e, jwtToken, "v1/common/claim/reward", "saveXpReward")

        }
}
}
