package level.game.level_core.data

import level.game.level_core.domain.StreakResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The streak home-screen widget's one call: the user's streak stats, the same ones the streak
 * screens read.
 */
interface WidgetApiService {

    @GET("v1/freezeStreakStats")
    suspend fun getWidgetData(@Header("authorization") jwtToken: String): StreakResponse
}
