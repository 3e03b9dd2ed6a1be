package level.game.feature_astro.domain

import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import retrofit2.Response

/**
 * Every operation suspends and takes the jwt string. Results come back wrapped in Resource,
 * so callers check its state before reading the data; loadAstroReports and getAstroReport hand
 * back the raw HTTP response, whose status code the caller checks.
 */
interface AstroRepo {
    suspend fun getUserData(jwt: String): Resource<AstrologicalData>
    suspend fun getUserProfileData(jwt: String): Resource<AstroResponse>

    suspend fun updateAstroData(jwt: String): Resource<AstroUserSaveResponse>

    suspend fun getAstroReportList(jwt: String): Resource<AstroAllReportsData>

    suspend fun getReportDetail(jwt: String): Resource<AstrologicalReport>

    suspend fun unlockReport(jwt: String): Resource<CommonResponse>

    suspend fun updateUserBirthday(jwt: String): Resource<CommonResponse>

    suspend fun storyOpenedData(jwt: String): Resource<StoryRes>

    suspend fun getAstroAspects(jwt: String): Resource<AstroAspectsResponse>

    suspend fun loadAstroReports(jwt: String): Response<AstroAllReportsData>

    suspend fun getAstroReport(jwt: String, reportId: Int): Response<AstroResponse>
}
