/*
 * Declares the suspending call that creates a deeplink from a JWT token, returning the
 * CreateDeeplinkResponse wrapped in a Resource.
 */
package level.game.level_core.domain

import level.game.level_core.extensions.CreateDeeplinkResponse
import level.game.level_core.networking.Resource

interface DeeplinkRepo {
    suspend fun createDeeplink(jwtToken: String): Resource<CreateDeeplinkResponse>
}
