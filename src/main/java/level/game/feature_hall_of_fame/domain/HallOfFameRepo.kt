/*
 * Defines the data operations the hall-of-fame feature depends on. There are six suspend calls,
 * and each takes only a JWT token string. Each returns its payload wrapped in Resource rather than
 * directly, so callers must run it from a coroutine and unwrap the Resource.
 */
package level.game.feature_hall_of_fame.domain

import level.game.feature_hall_of_fame.data.GaveAppreciateData
import level.game.feature_hall_of_fame.data.UserAppreciateData
import level.game.feature_hall_of_fame.data.UserProfileData
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.dto.HallOfFameUsers
import level.game.level_core.networking.Resource

interface HallOfFameRepo {
    suspend fun getHallOfFameData(jwtToken: String) : Resource<List<HallOfFameUsers>>
    suspend fun getUserProfileData(jwtToken : String) : Resource<UserProfileData>
    suspend fun getUserAppreciateData(jwtToken : String) : Resource<UserAppreciateData>
    suspend fun appreciateUser(jwtToken : String) : Resource<GaveAppreciateData>
    suspend fun appreciationViewed(jwtToken : String) : Resource<CommonResponse>
    suspend fun appreciationData(jwtToken : String) : Resource<AppreciationResponse>
}
