/*
 * Suspend-function contract for the home screen's server data, covering reads such as activity,
 * blogs, campaigns, goals, journeys, referrals, recovery, league and appreciation data, and writes
 * such as engagement time, UTM data, NPS and profile updates. Every method except
 * isUpsellAvailable takes only a JWT token, so an implementation must build any request body
 * itself. All methods must be called from a coroutine.
 */
package level.game.domain

import level.game.feature_onboarding.domain.OnboardingQuestionResponse
import level.game.level_core.data.AppActivityResponse
import level.game.level_core.data.CampaignData
import level.game.level_core.data.responses.BlogDetails
import level.game.level_core.data.responses.ChurnedUserData
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.GoalResponse
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.domain.MyJourneyResponse
import level.game.level_core.domain.RecoveryResponse
import level.game.level_core.domain.ReferralEventResponse
import level.game.level_core.networking.Resource

interface HomeRepo {
    suspend fun getAppActivity(jwtToken : String) : Resource<AppActivityResponse>
    suspend fun getBlogDetails(jwtToken: String) : Resource<BlogDetails>

    suspend fun getCampaignData(jwtToken: String) : Resource<CampaignData>

    suspend fun getOnbGoals(jwtToken: String) : Resource<GoalResponse>

    suspend fun saveUserEngagementTime(jwtToken: String) : Resource<CommonResponse>

    suspend fun isChurnedUser(jwtToken: String) : Resource<ChurnedUserData>

    suspend fun getReferralEvents(jwtToken: String) : Resource<ReferralEventResponse>

    suspend fun getRecoveryActivity(jwtToken: String) : Resource<RecoveryResponse>

    suspend fun getUserJourneys(jwtToken: String) : Resource<MyJourneyResponse>

    suspend fun deleteJourney(jwtToken: String) : Resource<CommonResponse>

    suspend fun saveUtmData(jwtToken: String) : Resource<CommonResponse>

    /**
     * Unlike most methods here, this and callNotificationClicked return Unit, so the contract
     * gives callers no success or failure value.
     */
    suspend fun callNotificationDeliveredApi(jwtToken: String)

    suspend fun callNotificationClicked(jwtToken: String)

    suspend fun updateUserGoals(jwtToken: String): Resource<CommonResponse>

    suspend fun updateProfile(jwtToken: String): Resource<CommonResponse>

    /**
     * Same response type as HomeApiService.getTagsAndQuestions, here wrapped in Resource.
     */
    suspend fun getTagsAndQuestions(jwtToken: String): Resource<OnboardingQuestionResponse>

    suspend fun createNPS(jwtToken: String) : Resource<CommonResponse>

    suspend fun createAppreciation(jwtToken: String) : Resource<CommonResponse>

    suspend fun appreciationViewed(jwtToken: String) : Resource<CommonResponse>

    /**
     * The only method with no token: it decides from a count of premium days remaining and returns
     * a plain Boolean rather than a Resource.
     */
    suspend fun isUpsellAvailable(premiumDaysRemaining: Int): Boolean

    suspend fun getLeagueStats(jwtToken: String): Resource<LeagueStatsResponse>

    suspend fun getAppreciationData(jwtToken: String): Resource<AppreciationResponse>
}
