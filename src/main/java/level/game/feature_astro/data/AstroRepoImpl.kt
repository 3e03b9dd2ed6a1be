/*
 * Turns each astro-related network call into a result the app can consume, on top of a Retrofit
 * API service plus a shared common API service. Most methods follow one pattern: they call the
 * service with the caller's jwt and give the Retrofit response to the ResponseHandler. A fixed
 * endpoint path and call label go with it. Any exception is sent to the same handler's exception
 * path instead, so these methods return a Resource rather than throwing. The last two methods skip
 * this wrapping and return the raw Retrofit Response.
 */
package level.game.feature_astro.data

import level.game.feature_astro.domain.AstroAllReportsData
import level.game.feature_astro.domain.AstroAspectsResponse
import level.game.feature_astro.domain.AstroRepo
import level.game.feature_astro.domain.AstroResponse
import level.game.feature_astro.domain.AstroUserSaveResponse
import level.game.feature_astro.domain.AstrologicalData
import level.game.feature_astro.domain.AstrologicalReport
import level.game.feature_astro.domain.StoryRes
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler
import retrofit2.Response

/**
 * The single responseHandler is shared by every wrapped method, so a change to how it maps
 * responses or exceptions affects all of them at once.
 */
class AstroRepoImpl(
    private val astroApiService:AstroApiService,
    private val newCommonApiService: NewCommonApiService,
    private val responseHandler: ResponseHandler
):AstroRepo {

    /**
     * The jwt, path and label passed to handleResponse are repeated exactly in the handleException
     * call, so a success and a failure of one call are reported under the same identifiers. Any
     * change to one string should be made in both places.
     */
    override suspend fun getAstroAspects(jwt: String): Resource<AstroAspectsResponse> {
        return try {
            val response = astroApiService.getAstroAspects(jwt)
            responseHandler.handleResponse(jwt, "v2/aspects", "getAstroAspects", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwt, "v2/aspects", "getAstroAspects")
        }
    }

    override suspend fun getAstroReportList(jwt: String): Resource<AstroAllReportsData> {
        return try {
            val response = astroApiService.getAstroReportList(jwt)
            responseHandler.handleResponse(jwt, "v2/all-reports", "getAstroReportList", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwt, "v2/all-reports", "getAstroReportList")
        }
    }

    override suspend fun getReportDetail(jwt: String): Resource<AstrologicalReport> {
        return try {
            val response = astroApiService.getReportDetail(jwt)
            responseHandler.handleResponse(jwt, "v1/user-reports", "getReportDetail", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwt, "v1/user-reports", "getReportDetail")
        }
    }

    override suspend fun getUserData(jwt: String): Resource<AstrologicalData> {
        return try {
            val response = astroApiService.getUserData(jwt)
            responseHandler.handleResponse(jwt, "v2/astro-data", "getUserData", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwt, "v2/astro-data", "getUserData")
        }
    }

    override suspend fun getUserProfileData(jwt: String): Resource<AstroResponse> {
        return try {
            val response = astroApiService.getUserProfileData(jwt)
            responseHandler.handleResponse(jwt, "v1/user-profile", "getUserProfileData", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwt, "v1/user-profile", "getUserProfileData")
        }
    }

    /**
     * The label here is "storyOpenedAstroData" rather than this method's own name, and both
     * branches use that same label.
     */
    override suspend fun storyOpenedData(jwt: String): Resource<StoryRes> {
        return try {
            val response = astroApiService.storyOpened(jwt)
            responseHandler.handleResponse(jwt, "v1/story-opened", "storyOpenedAstroData", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwt, "v1/story-opened", "storyOpenedAstroData")
        }
    }

    override suspend fun unlockReport(jwt: String): Resource<CommonResponse> {
        return try {
            val response = astroApiService.unlockReport(jwt)
            responseHandler.handleResponse(jwt, "v1/unlock-reports", "unlockReport", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwt, "v1/unlock-reports", "unlockReport")
        }
    }

    override suspend fun updateAstroData(jwt: String): Resource<AstroUserSaveResponse> {
        return try {
            val response = astroApiService.updateAstroProfile(jwt)
            responseHandler.handleResponse(jwt, "v1/update-user-profile", "updateAstroData", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwt, "v1/update-user-profile", "updateAstroData")
        }
    }

    /**
     * Unlike the other wrapped methods, this one calls newCommonApiService.updateProfile and not
     * the astro service, reporting it under the "v1/user/details" path.
     */
    override suspend fun updateUserBirthday(jwt: String): Resource<CommonResponse> {
        return try {
            val response = newCommonApiService.updateProfile(jwt)
            responseHandler.handleResponse(jwt, "v1/user/details", "updateUserBirthday", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwt, "v1/user/details", "updateUserBirthday")
        }
    }

    /**
     * No try/catch and no ResponseHandler here: exceptions from the service call reach the caller,
     * who receives the raw Retrofit Response and must check its status and body itself.
     */
    override suspend fun loadAstroReports(jwt: String): Response<AstroAllReportsData> {
        return astroApiService.loadAstroReports(jwt)
    }

    /**
     * reportId is forwarded unchanged to the service, and this method has the same raw, unwrapped
     * behaviour as loadAstroReports.
     */
    override suspend fun getAstroReport(jwt: String, reportId: Int): Response<AstroResponse> {
        return astroApiService.getAstroReport(jwt, reportId)
    }
}
