/*
 * Retrofit turns these into GET requests against coach endpoints. None take a coach id: each call
 * sends only the caller's token in the authorization header. The parsed body comes back from
 * suspend functions, so they must be called from a coroutine.
 */
package level.game.feature_coaches.data

import level.game.level_core.data.MostPlayedCoachActivity
import level.game.level_core.domain.CoachStats
import level.game.level_core.domain.CommonResponse

import retrofit2.http.GET
import retrofit2.http.Header

interface CoachApiService {

    @GET("v1/meditation/allContentFromASpecificCoach")
    suspend fun getCoachDetails(@Header("authorization") authToken: String) : CoachActivityResponse

    @GET("v1/meditation/coach/most/played")
    suspend fun getTopPlayedActivityOfACoach(@Header("authorization") authToken: String) : MostPlayedCoachActivity

    @GET("v1/meditation/coachStats")
    suspend fun getCoachStats(@Header("authorization") authToken: String) : CoachStats

    /**
     * This call returns the shared CommonResponse type, not coach-specific data.
     */
    @GET("v1/meditation/followAndAppreciateCoach")
    suspend fun followAndAppreciateCoach(@Header("authorization") authToken: String) : CommonResponse
}
