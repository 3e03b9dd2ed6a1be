/*
 * A repository contract for the user's offers, returned as a Resource that may hold null.
 */
package level.game.level_core.domain

import level.game.level_core.data.OfferResponse
import level.game.level_core.networking.Resource

interface UserOffersRepo {
    suspend fun getOffers(jwtToken: String): Resource<OfferResponse?>
}
