/*
 * Implements MantraRepo on top of MantraApiService and turns every outcome into a Resource through
 * ResponseHandler. A returned body goes to handleResponse, and any Exception thrown by the call
 * goes to handleError, so callers receive a Resource instead of an exception. Each call also
 * passes the token, the endpoint path and a function-name label. Both save methods report under
 * the label "saveNewMantra".
 */
package level.game.feature_mantra_meditation.data

import javax.inject.Inject
import javax.inject.Singleton

import level.game.feature_mantra_meditation.domain.MantraRepo
import level.game.feature_mantra_meditation.domain.MantraResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

import okhttp3.MultipartBody

@Singleton
class MantraRepoImpl @Inject constructor(
    private val responseHandler: ResponseHandler,
    private val mantraApiService: MantraApiService
):MantraRepo {
    override suspend fun deleteMantra(jwtToken: String): Resource<CommonResponse> {
        // The API call runs as an argument inside the try, so a network or HTTP failure it throws
        // is caught below and never reaches handleResponse.
        return try {
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/mantra",
                funcName = "deleteMantra",
                data = mantraApiService.deleteMantra(jwtToken)
            )
        }catch (e:Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/mantra",
                funcName = "deleteMantra"
            )
        }
    }

    override suspend fun getMantras(jwtToken: String): Resource<MantraResponse> {
        return try {
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/mantra",
                funcName = "getMantras",
                data = mantraApiService.getMantras(jwtToken)
            )
        }catch (e:Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/mantra",
                funcName = "getMantras"
            )
        }
    }

    /**
     * This POST carries no files. Otherwise it follows the same response and error path as
     * saveNewMantra.
     */
    override suspend fun saveWithoutMultiPart(jwtToken: String): Resource<MantraResponse> {
        return try {
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/mantra",
                funcName = "saveNewMantra",
                data = mantraApiService.saveWithoutMultiPart(jwtToken)
            )
        }catch (e:Exception) {
            e.toString()
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/mantra",
                funcName = "saveNewMantra"
            )
        }
    }

    /**
     * Null parts are passed through unchanged to saveMantra, where Retrofit omits them from the
     * request.
     */
    override suspend fun saveNewMantra(
        jwtToken: String,
        audioFile: MultipartBody.Part?,
        imageFile: MultipartBody.Part?
    ): Resource<MantraResponse> {
        return try {
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/mantra",
                funcName = "saveNewMantra",
                data = mantraApiService.saveMantra(jwtToken,
                    audioFile,
                    imageFile
                )
            )
        }catch (e:Exception) {
            e.toString()
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/mantra",
                funcName = "saveNewMantra"
            )
        }
    }
}
