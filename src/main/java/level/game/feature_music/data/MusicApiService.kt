/*
 * Declares the four Retrofit GET endpoints the music feature calls. Each is a suspend function
 * that sends the caller's JWT as the authorization header and returns the deserialized body.
 */
package level.game.feature_music.data

import level.game.level_core.data.TrendingActivityResponse
import level.game.level_core.domain.PreviousSessionsResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface MusicApiService {
    @GET("v1/music/playlist")
    suspend fun getMusicPlaylists(
        @Header("authorization") jwtToken: String
    ): MusicPlaylist

    @GET("v1/music/trending")
    suspend fun getMusicTrendingActivity(
        @Header("authorization") jwtToken: String
    ): TrendingActivityResponse

    /**
     * This path is under v1/sleep, not v1/music, and its result type comes from level_core.
     */
    @GET("v1/sleep/previous/sessions")
    suspend fun getCommonContinuePlayingOption(
        @Header("authorization") jwtToken: String
    ): PreviousSessionsResponse

    @GET("v1/music/recommendation")
    suspend fun getTopRecommendations(
        @Header("authorization") jwtToken: String
    ): RecommendedForYou
}
