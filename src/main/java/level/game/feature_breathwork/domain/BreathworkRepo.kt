/*
 * Declares the breathwork data contract: one activity's details and the activity list, each
 * fetched with a JWT and wrapped in a Resource.
 */
package level.game.feature_breathwork.domain

import level.game.level_core.data.SingleActivityDetails
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.networking.Resource

interface BreathworkRepo {
    suspend fun getBreathworkDetails(jwtToken: String): Resource<SingleActivityDetails?>

    suspend fun getBreathworkList(jwtToken: String): Resource<List<ActivityResponse>?>
}
