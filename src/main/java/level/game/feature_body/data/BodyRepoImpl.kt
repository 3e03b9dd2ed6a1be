/*
 * Fetches and posts body, workout and workout-planner data by calling one of four injected API
 * services with the caller's JWT, then turning each outcome into a Resource through the shared
 * ResponseHandler. Every method follows the same path: await one service call, hand its result to
 * handleResponse, or, if the call throws, hand the exception to handleException instead. Both
 * handler calls in a method receive the same endpoint path and label strings, so success and
 * failure are reported under one name. The class keeps no mutable state, so nothing in it requires
 * the methods to be called in any order.
 */
package level.game.feature_body.data

import level.game.feature_body.domain.BodyRepo
import level.game.level_core.data.ActivityWeeklyStats
import level.game.level_core.data.Categories
import level.game.level_core.data.CoachList
import level.game.level_core.data.CommonLoginService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.SeriesItems
import level.game.level_core.data.WorkoutData
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.PreviousSessionsResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * Implements BodyRepo over four clients: bodyApiService serves most methods, newCommonApiService
 * and commonApiService serve the shared activity, series, coach and today-activity data, and
 * loginService serves only the weight update. All five constructor dependencies are read-only
 * vals, so replacing a service changes which client a method uses but leaves the handling around
 * it untouched.
 */
class BodyRepoImpl (private val bodyApiService: BodyApiService,private val responseHandler: ResponseHandler,private val newCommonApiService: NewCommonApiService,private val commonApiService: CoreApiService,private val loginService: CommonLoginService) : BodyRepo {

    /**
     * Weekly activity stats come from newCommonApiService rather than bodyApiService, and the
     * label handed to the handler is "getWorkoutStats", not this method's name.
     */
    override suspend fun getActivityStats(jwtToken: String): Resource<ActivityWeeklyStats> {
        // The try is used as an expression, so whichever branch completes supplies the returned
        // Resource. Catching Exception also catches the CancellationException thrown when the
        // calling coroutine is cancelled, so a cancelled request comes back through
        // handleException. Throwables that are not Exceptions still propagate to the caller.
        return try {
            val result = newCommonApiService.getActivityStats(jwtToken)
            // The path and label strings reach only the handler. The request actually sent is
            // fixed by the service method called on the line above, so editing these strings
            // changes what the handler is told, not which endpoint is hit.
            responseHandler.handleResponse(jwtToken, "v1/activity/stats", "getWorkoutStats", result)
        } catch (exception: Exception) {
            // Receives the same token, path and label as the success branch, so the handler sees
            // matching identifiers whether the call returned or threw.
            responseHandler.handleException(exception, jwtToken, "v1/activity/stats", "getWorkoutStats")
        }
    }

    /**
     * Categories come from newCommonApiService under the activity path, distinct from
     * getWorkoutCategories, which reads workout categories from bodyApiService.
     */
    override suspend fun getAllCategories(jwtToken: String): Resource<Categories> {
        return try {
            val result=newCommonApiService.getCategories(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/activity/categories","getAllCategories",result)
        }catch (exception : Exception){
            responseHandler.handleException(exception,jwtToken,"v1/activity/categories","getAllCategories")
        }
    }

    /**
     * The service's list is passed to the handler as returned; an empty list is not treated
     * specially here.
     */
    override suspend fun getAllWorkouts(jwtToken: String): Resource<List<AllWorkouts>> {
        return try {
            val result=bodyApiService.getAllWorkouts(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/all","getAlWorkouts",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/all","getAlWorkouts")
        }
    }

    /**
     * Categorised workouts use the bare "v1/workout" path string, which is shared by no other
     * method here.
     */
    override suspend fun getCategoriesWorkouts(jwtToken: String): Resource<CategorisedResponse> {
        return try {
            val result=bodyApiService.getCategorisedWorkouts(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout","getCategorisedWorkouts",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout","getCategorisedWorkouts")
        }
    }

    /**
     * Coach data comes from commonApiService, and the path string passed is under meditation even
     * though this sits in the body repository; the label is "getAllCoaches".
     */
    override suspend fun getCoachList(jwtToken: String): Resource<List<CoachList>>  {
        return try {
            val result = commonApiService.getCoachList(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/meditation/coachListsNew","getAllCoaches",result)
        } catch (exception: Exception) {
            responseHandler.handleException(exception,jwtToken,"v1/meditation/coachListsNew","getAllCoaches")
        }
    }

    /**
     * Highlighted activity is read from newCommonApiService and reported with the label
     * "getWorkoutBlog"; the planner's own highlight is fetched separately by getWorkoutHighlight
     * from bodyApiService.
     */
    override suspend fun getHighlightedActivity(jwtToken: String): Resource<HighlightedSection> {
        return try {
            val result = newCommonApiService.getHighlightedSection(jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/activity/highlight", "getWorkoutBlog", result)
        } catch (exception: Exception) {
            responseHandler.handleException(exception, jwtToken, "v1/activity/highlight", "getWorkoutBlog")
        }
    }

    /**
     * Previously played workouts come from bodyApiService.getContinuePlayingOption, are reported
     * under a sleep previous-sessions path string, and are typed with the shared
     * PreviousSessionsResponse from level_core.
     */
    override suspend fun getPreviouslyPlayedWorkouts(jwtToken: String): Resource<PreviousSessionsResponse> {
        return try {
            val result=bodyApiService.getContinuePlayingOption(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/sleep/previous/sessions","getPlayedWorkouts",result)

        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/sleep/previous/sessions","getPlayedWorkouts")
        }
    }

    /**
     * Recommendations come from getTopWorkoutRecommendations, and the label matches that service
     * method's name rather than this one's.
     */
    override suspend fun getRecommendedWorkouts(jwtToken: String): Resource<RecommendedForYou> {
        return try {
            val result=bodyApiService.getTopWorkoutRecommendations(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/recommendation","getTopWorkoutRecommendations",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/recommendation","getTopWorkoutRecommendations")
        }
    }

    /**
     * Series data is read from newCommonApiService, and the label string is passed to both handler
     * calls exactly as written.
     */
    override suspend fun getSeriesData(jwtToken: String): Resource<SeriesItems> {
        return try {
            val result=newCommonApiService.getSeriesData(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/activity/series","getWorkoutSeriesData:",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/activity/series","getWorkoutSeriesData:")
        }
    }

    override suspend fun getWorkoutCategories(jwtToken: String): Resource<WorkoutCategory> {
        return try {
            val result=bodyApiService.getWorkoutCategories(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/category","getWorkoutCategories",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/category","getWorkoutCategories")
        }
    }

    /**
     * Only the token is passed to getSingleWorkoutDetails, so which workout comes back is decided
     * by the service and token, not by an argument here.
     */
    override suspend fun getWorkoutDataById(jwtToken: String): Resource<WorkoutData> {
        return try {
            val result=commonApiService.getSingleWorkoutDetails(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/today/activity","getSingleWorkoutData",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/today/activity","getSingleWorkoutData")
        }
    }

    override suspend fun getWorkoutHighlight(jwtToken: String): Resource<WorkoutHighlightResponse> {
        return try {
            val result=bodyApiService.getWorkoutHighlight(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/highlight","getWorkoutHighlight",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/highlight","getWorkoutHighlight")
        }
    }

    /**
     * Planner calories use the "v1/workout/stats" path string, separate from the
     * "v1/activity/stats" string used by getActivityStats.
     */
    override suspend fun getWorkoutPlannerCalories(jwtToken: String): Resource<WorkoutPlannerCaloriesResponse> {
        return try {
            val result=bodyApiService.getWorkoutPlannerCalories(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/stats","getWorkoutPlannerCalories",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/stats","getWorkoutPlannerCalories")
        }
    }

    /**
     * Completion is read under "v1/workout/completion"; submitWorkoutPlannerCompletion writes
     * under the different "v1/workout/planCompletion" string.
     */
    override suspend fun getWorkoutPlannerCompletion(jwtToken: String): Resource<WorkoutPlannerCompletionResponse> {
        return try {
            val result=bodyApiService.getWorkoutPlannerCompletion(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/completion","getWorkoutPlannerCompletion",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/completion","getWorkoutPlannerCompletion")
        }
    }

    override suspend fun getWorkoutPlannerData(jwtToken: String): Resource<WorkoutPlannerGetDataResponse> {
        return try {
            val result=bodyApiService.getWorkoutPlannerData(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/getData","getWorkoutPlannerData",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/getData","getWorkoutPlannerData")
        }
    }

    /**
     * Shares the path string "v1/workout/diet/preference" with postWorkoutPlannerDietPreference,
     * so only the label distinguishes the two in what the handler receives.
     */
    override suspend fun getWorkoutPlannerDietPreference(jwtToken: String): Resource<List<WorkoutPlannerDietPreference>> {
        return try {
            val result=bodyApiService.getWorkoutPlannerDietPreference(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/diet/preference","getWorkoutPlannerDietPreference",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/diet/preference","getWorkoutPlannerDietPreference")
        }
    }

    override suspend fun getWorkoutPlannerMain(jwtToken: String): Resource<WorkoutPlannerMainResponse> {
        return try {
            val result=bodyApiService.getWorkoutPlannerMain(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/planner","getWorkoutPlannerMain",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/planner","getWorkoutPlannerMain")
        }
    }

    /**
     * Shares "v1/workout/onboarding" with saveWorkoutPlannerData; the label is the only difference
     * between them in the handler's input.
     */
    override suspend fun getWorkoutPlannerOnboarding(jwtToken: String): Resource<WorkoutPlannerOnboardingResponse> {
        return try {
            val result=bodyApiService.getWorkoutPlannerOnboarding(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/onboarding","getWorkoutPlannerOnboarding",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/onboarding","getWorkoutPlannerOnboarding")
        }
    }

    /**
     * Shares "v1/workout/rating" with submitWorkoutPlannerRating, and the two return different
     * types: WorkoutPlannerRatingResponse here, WorkoutPlannerRatingSubmitResponse there.
     */
    override suspend fun getWorkoutPlannerRating(jwtToken: String): Resource<WorkoutPlannerRatingResponse> {
        return try {
            val result=bodyApiService.getWorkoutPlannerRating(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/rating","getWorkoutPlannerRating",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/rating","getWorkoutPlannerRating")
        }
    }

    /**
     * Like the other write-style methods below, this passes nothing but the token, so any meal
     * data or request body is decided inside bodyApiService. The result is the shared
     * CommonResponse.
     */
    override suspend fun markWorkoutPlannerHealthyMeal(jwtToken: String): Resource<CommonResponse> {
        return try {
            val result=bodyApiService.markWorkoutPlannerHealthyMeal(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/healthy/meal","markWorkoutPlannerHealthyMeal",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/healthy/meal","markWorkoutPlannerHealthyMeal")
        }
    }

    /**
     * postWorkoutPlannerDiet and postWorkoutPlannerDietPreference both return
     * WorkoutPlannerDietResponse but call different service methods and use different path
     * strings.
     */
    override suspend fun postWorkoutPlannerDiet(jwtToken: String): Resource<WorkoutPlannerDietResponse> {
        return try {
            val result=bodyApiService.postWorkoutPlannerDiet(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/diet","postWorkoutPlannerDiet",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/diet","postWorkoutPlannerDiet")
        }
    }

    override suspend fun postWorkoutPlannerDietPreference(jwtToken: String): Resource<WorkoutPlannerDietResponse> {
        return try {
            val result=bodyApiService.postWorkoutPlannerDietPreference(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/diet/preference","postWorkoutPlannerDietPreference",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/diet/preference","postWorkoutPlannerDietPreference")
        }
    }

    /**
     * Refreshing activities goes through bodyApiService with only the token and reports under
     * "v1/workout/refreshActivities".
     */
    override suspend fun refreshWorkoutPlannerActivities(jwtToken: String): Resource<WorkoutPlannerRefreshResponse> {
        return try {
            val result=bodyApiService.refreshWorkoutPlannerActivities(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/refreshActivities","refreshWorkoutPlannerActivities",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/refreshActivities","refreshWorkoutPlannerActivities")
        }
    }

    /**
     * Resetting the planner is one service call; this method keeps no local planner state that
     * would need clearing.
     */
    override suspend fun resetWorkoutPlanner(jwtToken: String): Resource<WorkoutPlannerResetResponse> {
        return try {
            val result=bodyApiService.resetWorkoutPlanner(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/reset","resetWorkoutPlanner",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/reset","resetWorkoutPlanner")
        }
    }

    /**
     * Reported under the same "v1/workout/onboarding" path as getWorkoutPlannerOnboarding, with
     * the label "saveWorkoutPlannerData" telling the two apart.
     */
    override suspend fun saveWorkoutPlannerData(jwtToken: String): Resource<WorkoutPlannerSaveDataResponse> {
        return try {
            val result=bodyApiService.saveWorkoutPlannerData(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/onboarding","saveWorkoutPlannerData",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/onboarding","saveWorkoutPlannerData")
        }
    }

    /**
     * Returns WorkoutPlannerPlanCompletionResponse, a different type from the
     * WorkoutPlannerCompletionResponse read by getWorkoutPlannerCompletion.
     */
    override suspend fun submitWorkoutPlannerCompletion(jwtToken: String): Resource<WorkoutPlannerPlanCompletionResponse> {
        return try {
            val result=bodyApiService.submitWorkoutPlannerCompletion(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/planCompletion","submitWorkoutPlannerCompletion",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/planCompletion","submitWorkoutPlannerCompletion")
        }
    }

    /**
     * Rating submission sends only the token; any rating value is supplied inside bodyApiService,
     * not here.
     */
    override suspend fun submitWorkoutPlannerRating(jwtToken: String): Resource<WorkoutPlannerRatingSubmitResponse> {
        return try {
            val result=bodyApiService.submitWorkoutPlannerRating(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/workout/rating","submitWorkoutPlannerRating",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/workout/rating","submitWorkoutPlannerRating")
        }
    }

    /**
     * Only method routed through loginService: it calls updateUser with the token alone, returns
     * CommonResponse, and reports under "v1/onboarding" with the label "updateUserWeight".
     */
    override suspend fun updateUserWeight(jwtToken: String): Resource<CommonResponse> {
        return try {
            val result=loginService.updateUser(jwtToken)
            responseHandler.handleResponse(jwtToken,"v1/onboarding","updateUserWeight",result)
        }catch (exception: Exception){
            responseHandler.handleException(exception,jwtToken,"v1/onboarding","updateUserWeight")
        }
    }


}
