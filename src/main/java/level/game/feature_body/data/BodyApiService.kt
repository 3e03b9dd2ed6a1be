/*
 * Declares the Retrofit endpoints for workout browsing and the workout planner. Each one is a
 * suspend function that a coroutine caller awaits for one parsed response. Every method takes the
 * same token string and sends it unchanged as the authorization header, so the caller must add any
 * scheme prefix the server expects. No method declares a body, query or path parameter. Each
 * request is therefore told apart only by its relative path, resolved against the base URL of the
 * Retrofit instance that builds this interface.
 */
package level.game.feature_body.data

import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.PreviousSessionsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface BodyApiService {

    /**
     * Reads previous sessions from a sleep path into the core PreviousSessionsResponse, which this
     * feature shares with other code.
     */
    @GET("v1/sleep/previous/sessions")
    suspend fun getContinuePlayingOption(
        @Header("authorization") jwtToken: String
    ): PreviousSessionsResponse

    /**
     * A non-2xx reply makes the suspend call throw HttpException rather than return, as with every
     * method here.
     */
    @GET("v1/workout/recommendation")
    suspend fun getTopWorkoutRecommendations(
        @Header("authorization") jwtToken: String
    ): RecommendedForYou

    @GET("v1/workout/highlight")
    suspend fun getWorkoutHighlight(
        @Header("authorization") jwtToken: String
    ): WorkoutHighlightResponse

    @GET("v1/workout/category")
    suspend fun getWorkoutCategories(
        @Header("authorization") jwtToken: String
    ): WorkoutCategory

    @GET("v1/workout")
    suspend fun getCategorisedWorkouts(
        @Header("authorization") jwtToken: String
    ): CategorisedResponse

    /**
     * The body is a top-level JSON array, parsed straight into one AllWorkouts per category.
     */
    @GET("v1/workout/all")
    suspend fun getAllWorkouts(
        @Header("authorization") jwtToken: String
    ): List<AllWorkouts>

    // Workout Planner APIs
    @GET("v1/workout/planner")
    suspend fun getWorkoutPlannerMain(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerMainResponse

    @GET("v1/workout/getData")
    suspend fun getWorkoutPlannerData(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerGetDataResponse

    /**
     * Like getAllWorkouts, this expects a top-level JSON array rather than a wrapping object.
     */
    @GET("v1/workout/diet/preference")
    suspend fun getWorkoutPlannerDietPreference(
        @Header("authorization") jwtToken: String
    ): List<WorkoutPlannerDietPreference>

    @GET("v1/workout/onboarding")
    suspend fun getWorkoutPlannerOnboarding(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerOnboardingResponse

    @GET("v1/workout/completion")
    suspend fun getWorkoutPlannerCompletion(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerCompletionResponse

    @GET("v1/workout/stats")
    suspend fun getWorkoutPlannerCalories(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerCaloriesResponse

    @GET("v1/workout/rating")
    suspend fun getWorkoutPlannerRating(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerRatingResponse

    @GET("v1/workout/refreshActivities")
    suspend fun refreshWorkoutPlannerActivities(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerRefreshResponse

    /**
     * Sent as a GET, and the reply is parsed into the generic core CommonResponse rather than a
     * planner-specific type.
     */
    @GET("v1/workout/healthy/meal")
    suspend fun markWorkoutPlannerHealthyMeal(
        @Header("authorization") jwtToken: String
    ): CommonResponse

    /**
     * Although sent as a POST, this carries no body, so the server sees only the path and token.
     * The same holds for every POST below.
     */
    @POST("v1/workout/onboarding")
    suspend fun saveWorkoutPlannerData(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerSaveDataResponse

    @POST("v1/workout/diet")
    suspend fun postWorkoutPlannerDiet(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerDietResponse

    @POST("v1/workout/diet/preference")
    suspend fun postWorkoutPlannerDietPreference(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerDietResponse

    @POST("v1/workout/rating")
    suspend fun submitWorkoutPlannerRating(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerRatingSubmitResponse

    @POST("v1/workout/planCompletion")
    suspend fun submitWorkoutPlannerCompletion(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerPlanCompletionResponse

    @POST("v1/workout/reset")
    suspend fun resetWorkoutPlanner(
        @Header("authorization") jwtToken: String
    ): WorkoutPlannerResetResponse
}
