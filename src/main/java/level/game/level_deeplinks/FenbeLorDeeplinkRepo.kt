/*
 * Repository that returns campaign creation as a Resource value, covering both success and
 * failure.
 */
package level.game.level_deeplinks

import level.game.level_core.networking.Resource

interface FenbeLorDeeplinkRepo {

    suspend fun createCampaign(
        request: FenbeLorCampaignRequest
    ): Resource<FenbeLorCampaignResponse>
}
