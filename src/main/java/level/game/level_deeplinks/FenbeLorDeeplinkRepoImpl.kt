/*
 * Sends a create-campaign request and turns the outcome into a Resource through ResponseHandler.
 * Parsed bodies go to handle, and thrown exceptions go to handleError. Both receive the same
 * endpoint path and method name strings.
 */
package level.game.level_deeplinks

import com.google.gson.Gson
import level.game.level_core.build_configs.BuildConfigFieldsProvider
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class FenbeLorDeeplinkRepoImpl(
    private val apiService: FenbeLorApiService,
    private val responseHandler: ResponseHandler,
    private val buildConfigFieldsProvider: BuildConfigFieldsProvider,
) : FenbeLorDeeplinkRepo {

    override suspend fun createCampaign(request: FenbeLorCampaignRequest): Resource<FenbeLorCampaignResponse> {

        try {
            val buildConfigFields = buildConfigFieldsProvider.get()
            val response = apiService.createCampaign(
                apiKey = "YOUR_FENBELOR_API_KEY",
                request = request
            )
            // Non-2xx replies also go through handle, with the error body parsed into the response
            // type (no body at all is an ERROR). Only thrown exceptions reach handleError.
            return responseHandler.handle(
                "",
                "api/v1/create-campaign",
                "createCampaign",
                if (response.isSuccessful) response.body() else runCatching {
                    // A missing error body becomes "", which Gson parses to null. Malformed JSON
                    // throws inside runCatching and also yields null, so handle then receives no
                    // body.
                    Gson().fromJson(
                        response.errorBody()?.string() ?: "",
                        FenbeLorCampaignResponse::class.java
                    )
                }.getOrNull()
            )
        } catch (e: Exception) {
            // Network and I/O failures from the suspended call, and failures while building the
            // request, end up here.
            return responseHandler.handleError(e, "", "api/v1/create-campaign", "createCampaign")
        }
    }
}
