/*
 * Declares four suspend operations that each take a token and return their response wrapped in
 * Resource. Callers must invoke them from a coroutine and read the outcome from that wrapper.
 */
package level.game.feature_media_player.common

import level.game.level_core.data.ActivityCompletedResponse
import level.game.level_core.data.CoinsResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.JourneyCompleteResponse
import level.game.level_core.networking.Resource

interface MediaRepo {
    suspend fun getCoins(token: String): Resource<CoinsResponse>
    suspend fun callTaskCompletedApi(token: String): Resource<ActivityCompletedResponse>
    suspend fun callJourneyCompletedApi(token: String): Resource<JourneyCompleteResponse>
    suspend fun iapActivityCompleted(token: String): Resource<CommonResponse>
}
