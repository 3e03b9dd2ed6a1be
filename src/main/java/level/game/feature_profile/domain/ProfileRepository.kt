/*
 * Defines the profile feature's data contract: insights, favorites, hall of fame, leagues, account
 * deletion and pause, secondary contact verification, subscriptions, applause, XP and profile
 * updates. Each suspend method returns its payload wrapped in Resource, and every method except
 * getRazorpaySubscription takes the user's JWT token.
 */
package level.game.feature_profile.domain

import level.game.feature_profile.presentation.ReasonRequest
import level.game.level_core.data.FavoritesResponse
import level.game.level_core.data.RazorpaySubscription
import level.game.level_core.data.requests.SendOTPResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.InsightsResponse
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.dto.HallOfFameUsers
import level.game.level_core.dto.VerifiedSecondaryDetailsResponse
import level.game.level_core.networking.Resource
import okhttp3.MultipartBody

interface ProfileRepository {



    suspend fun getInsights(jwtToken: String): Resource<InsightsResponse>

    suspend fun getAllFavorites(jwtToken: String): Resource<FavoritesResponse>

    suspend fun getHallOfFameData(jwtToken: String): Resource<List<HallOfFameUsers>>

    suspend fun getLeagueData(jwtToken: String): Resource<LeagueResponse>

    suspend fun getLeagueStats(jwtToken: String): Resource<LeagueStatsResponse>

    suspend fun deleteAccount(jwtToken: String): Resource<CommonResponse>

    /**
     * The reason arrives as a ReasonRequest, a type defined in the presentation package.
     */
    suspend fun saveDeleteReason(
        jwtToken: String,
        reason: ReasonRequest
    ): Resource<CommonResponse>

    suspend fun sendOtpEmail(jwtToken: String): Resource<SendOTPResponse>

    suspend fun verifySecondaryDetails(jwtToken: String): Resource<VerifiedSecondaryDetailsResponse>

    suspend fun sendOtpPhone(jwtToken: String):Resource<SendOTPResponse>

    /**
     * Keyed by a user id instead of a token, and yields a list of subscriptions.
     */
    suspend fun getRazorpaySubscription(userId:String):Resource<List<RazorpaySubscription>>

    /**
     * From here down, the return types mirror the ProfileNewApiService endpoints, each wrapped in
     * Resource.
     */
    suspend fun pauseAccount(jwtToken: String):Resource<CommonResponse>

    suspend fun getUserAppreciateData(jwtToken: String): Resource<UserAppreciateData>

    suspend fun appreciateUser(jwtToken: String): Resource<GaveAppreciateData>

    suspend fun getAdditionalXp(jwtToken: String):Resource<AdditionalXpResponse>

    /**
     * imageData is an already built multipart part, so reading the file and naming the part happen
     * before this call.
     */
    suspend fun updateProfileImage(jwtToken: String, imageData: MultipartBody.Part):Resource<ProfileImageUpdateResponse>

    suspend fun updateProfile(
        jwtToken: String,
    ):Resource<CommonResponse>


}
