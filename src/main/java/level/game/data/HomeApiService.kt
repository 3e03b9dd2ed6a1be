/*
 * Retrofit endpoints for onboarding: one fetches tags and goal questions, the other posts an
 * OnbQuestionSaveRequest body, and both suspend and send the token in the authorization header.
 */
package level.game.data

import level.game.feature_onboarding.data.OnbQuestionSaveRequest
import level.game.feature_onboarding.domain.OnboardingQuestionResponse
import level.game.level_core.domain.CommonResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface HomeApiService{
    @GET("v1/onboardingTagsAndGoals")
    suspend fun getTagsAndQuestions(@Header("authorization") reqObj:String): OnboardingQuestionResponse

    /**
     * Returns only a CommonResponse, not the stored data.
     */
    @POST("v1/storeOnboardingTagsAndGoals")
    suspend fun saveOnbQuestionAndTags(@Header("authorization") jwtToken:String, @Body reqObj: OnbQuestionSaveRequest): CommonResponse
}
