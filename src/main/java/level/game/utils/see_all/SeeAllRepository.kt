/*
 * Loads the language list from the common API service, passing the raw response to
 * ResponseHandler.handleResponse and any thrown exception to handleError, both tagged with the
 * same endpoint path and method name.
 */
package level.game.utils.see_all

import javax.inject.Singleton
import level.game.feature_mind.data.MeditationApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

@Singleton
class SeeAllRepository(
    private val mindApiService: MeditationApiService,
    private val newCommonApiService: NewCommonApiService,
    private val responseHandler: ResponseHandler
) {

    /**
     * The return type is inferred from both try and catch branches, so callers get whatever type
     * handleResponse and handleError share.
     */
    suspend fun getAllLanguages(languageID: String) =
        try {
            val response = newCommonApiService.getLanguageList(languageID)
            responseHandler.handleResponse(
                languageID,
                "v1/user/languages",
                "getAllLanguages",
                response
            )

        } catch (e: Exception) {
            responseHandler.handleError(
                e,
                languageID,
                "v1/user/languages",
                "getAllLanguages"
            )
        }

}
