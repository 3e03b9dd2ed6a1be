/*
 * A repository contract for profile analytics, fetched by token and returned as a Resource.
 */
package level.game.level_core.domain

import level.game.level_core.networking.Resource

interface UserProfileRepo {
    suspend fun getProfileAnalytics(jwtToken: String): Resource<ProfileAnalyticsResponse?>
}
