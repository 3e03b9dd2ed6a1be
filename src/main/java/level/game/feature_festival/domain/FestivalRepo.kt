/*
 * Defines the contract for fetching festival data with a JWT, returned wrapped in a Resource.
 */
package level.game.feature_festival.domain

import level.game.feature_festival.data.FestivalDataResponse
import level.game.level_core.networking.Resource

interface FestivalRepo {
    suspend fun getFestivalData(jwt: String): Resource<FestivalDataResponse>
}
