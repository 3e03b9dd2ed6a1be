/*
 * A Retrofit call that fetches the XP shop's brand offers, authorized by header.
 */
package level.game.level_core.data

import retrofit2.http.GET
import retrofit2.http.Header

interface XPShopApiService {
    @GET("v1/xpShop/brands")
    suspend fun getOffers(@Header("authorization") jwtToken: String): OfferResponse
}
