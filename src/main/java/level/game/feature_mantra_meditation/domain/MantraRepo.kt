/*
 * Contract of suspend calls that each take a JWT string and return a Resource. Three of them wrap
 * MantraResponse, and deleteMantra wraps CommonResponse.
 */
package level.game.feature_mantra_meditation.domain

import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import okhttp3.MultipartBody

interface MantraRepo {
    suspend fun getMantras(
        jwtToken: String
    ): Resource<MantraResponse>

    suspend fun deleteMantra(
        jwtToken: String
    ): Resource<CommonResponse>

    /**
     * Both multipart parts are nullable, so either upload may be omitted.
     */
    suspend fun saveNewMantra(
        jwtToken: String,
        audioFile: MultipartBody.Part?,
        imageFile: MultipartBody.Part?,
    ): Resource<MantraResponse>

    suspend fun saveWithoutMultiPart(
        jwtToken: String
    ): Resource<MantraResponse>
}
