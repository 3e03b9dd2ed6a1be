/*
 * Sends onboarding tags, a goal and an activity type to the backend: the values go into a map that
 * jwtBuilder signs as a JWT, and only that token is sent. The response, or any thrown exception,
 * then goes to responseHandler with the same token, endpoint path and operation name.
 */
package level.game.level_core.data

import level.game.level_core.networking.ResponseHandler

class StoreOnboardingTagsUseCase(
    private val jwtBuilder: JwtBuilder,
    private val commonLoginService: CommonLoginService,
    private val responseHandler: ResponseHandler
) {

    /**
     * Invokes the use case to save onboarding tags and goals
     * API -- > v1/storeOnboardingTagsAndGoals
     * */

    suspend operator fun invoke(tags : List<Int>, goals : Int, activityType : Int) {
        val payLoad = mapOf("onboardingTags" to tags, "goal" to goals,
            "activity_type" to activityType)
        val token = jwtBuilder.createJwt(payLoad)
        try {
            val response = commonLoginService.saveOnbQuestionAndTags(jwtToken = token)
            responseHandler.handleResponse(
                token,
                "v1/storeOnboardingTagsAndGoals",
                "saveOnboardingTags",
                response
            )
        }catch (exception : Exception){
            responseHandler.handleError(
                exception,
                token,
                "v1/storeOnboardingTagsAndGoals",
                "saveOnboardingTags"
            )
        }
    }
}
