package level.game.feature_server_failure.domain

import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource

/**
 * Stores the email a user leaves on the server-outage screen, so the user can be told when the
 * service is back.
 */
interface ServerFailureRepo {
    suspend fun storeEmail(jwtToken: String, emailId: String): Resource<CommonResponse>
}
