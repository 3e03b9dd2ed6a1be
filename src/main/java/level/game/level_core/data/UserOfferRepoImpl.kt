/*
 * Fetches shop offers through the API service and turns the outcome into a Resource using the
 * response handler.
 */
package level.game.level_core.data

import level.game.level_core.domain.UserOffersRepo
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class UserOfferRepoImpl(
    private val apiService: XPShopApiService,
    private val responseHandler: ResponseHandler
) : UserOffersRepo {

    override suspend fun getOffers(jwtToken: String): Resource<OfferResponse?> {
        return try {
            // The service call runs as an argument before handleSuccess starts, so any Exception
            // it throws lands in the catch below.
            responseHandler.handleSuccess(
                jwtToken,
                "v1/xpShop/brands",
                "getXpShopOffers",
                apiService.getOffers(jwtToken)
            )
        } catch (e: Exception) {
            // The same path and name are passed here as on success, so both results are labelled
            // alike.
            responseHandler.handleException(e, jwtToken, "v1/xpShop/brands", "getXpShopOffers")
        }
    }

}
