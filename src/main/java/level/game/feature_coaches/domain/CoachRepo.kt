/*
 * Declares the coach data operations as suspend functions, so they must be called from a
 * coroutine. Each one takes a JWT string and returns its result wrapped in a Resource.
 */
package level.game.feature_coaches.domain

import level.game.feature_coaches.data.CoachActivityResponse
import level.game.level_core.data.CoachList
import level.game.level_core.data.MostPlayedCoachActivity
import level.game.level_core.data.SeriesItems
import level.game.level_core.domain.CoachStats
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource

/**
 * CoachRepoImpl implements this contract, and the Dagger factory returns it typed as CoachRepo.
 */
interface CoachRepo {
    suspend fun getCoachList(jwtToken:String): Resource<List<CoachList>>
    suspend fun getCoachDetails(jwtToken:String): Resource<CoachActivityResponse>
    suspend fun getTopPlayedActivityOfACoach(jwtToken:String):Resource<MostPlayedCoachActivity>
    suspend fun getCoachStats(jwtToken:String):Resource<CoachStats>

    suspend fun getDataFromSeriesId(jwtToken:String): Resource<SeriesItems>

    suspend fun followAndAppreciateCoach(jwtToken:String): Resource<CommonResponse>
}
