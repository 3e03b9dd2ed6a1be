/*
 * Retrofit interface for the affirmation endpoints. Every call is a suspending GET that takes the
 * complete authorization header value from the caller and returns a response parsed by the
 * configured converter.
 */
package level.game.feature_affirmation.data

import level.game.level_core.data.AffirmationCategories
import level.game.level_core.data.AffirmationCategory
import level.game.level_core.data.AffirmationFavoriteResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface AffirmationApiService {

    /**
     * The caller supplies the whole header value; this interface adds no scheme prefix to the
     * token.
     */
    @GET("v1/affirmations/all")
    suspend fun getAffirmations(
        @Header("authorization") jwtToken: String,
    ): List<Affirmation>

    @GET("v1/affirmations/favorites")
    suspend fun toggleAffirmationFavourite(
        @Header("authorization") jwtToken: String,
    ): AffirmationFavoriteResponse

    @GET("v1/affirmations/categories")
    suspend fun getAffirmationCategories(
        @Header("authorization") reqObj: String,
    ): List<AffirmationCategory>

    @GET("affirmations/user-preferences")
    suspend fun getUserAffirmationPreferences(
        @Header("authorization") jwtToken: String
    ): AffirmationCategories

    @GET("v1/affirmations/preferences")
    suspend fun updateUserAffirmationPreferences(
        @Header("authorization") jwtToken: String
    ): AffirmationCategories

}
