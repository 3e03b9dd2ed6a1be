/*
 * Declares two Retrofit suspend calls for the post-activity screen. Both send POST with no body,
 * passing the JWT only in the authorization header.
 */
package level.game.feature_post_activity.data

import retrofit2.http.Header
import retrofit2.http.POST

interface PostActivityScreenApiService {
    @POST("v1/festivals/postActivity")
    suspend fun getPostActivityData(
        @Header("authorization") jwtToken: String
    ): PostActivityResponse

    @POST("v1/festivals/rating")
    suspend fun postActivityRating(
        @Header("authorization") jwtToken: String
    ): PostActivityRatingResponse
}
