/*
 * Data-access contract for the body section. Every operation is a suspend call that takes only a
 * JWT string and returns its payload wrapped in a Resource. One group covers workout browsing:
 * categories, recommendations, previous sessions, highlights, series, coaches and weekly stats.
 * The second group drives the workout planner through onboarding, saved data, diet, calories,
 * completion, reset and rating. BodyRepoImpl implements it, and BodyModule supplies it as a
 * singleton, so the use case and other callers share one implementation.
 */
package level.game.feature_body.domain

import level.game.feature_body.data.AllWorkouts
import level.game.feature_body.data.CategorisedResponse
import level.game.feature_body.data.RecommendedForYou
import level.game.feature_body.data.WorkoutCategory
import level.game.feature_body.data.WorkoutHighlightResponse
import level.game.feature_body.data.WorkoutPlannerCaloriesResponse
import level.game.feature_body.data.WorkoutPlannerCompletionResponse
import level.game.feature_body.data.WorkoutPlannerDietPreference
import level.game.feature_body.data.WorkoutPlannerDietResponse
import level.game.feature_body.data.WorkoutPlannerGetDataResponse
import level.game.feature_body.data.WorkoutPlannerMainResponse
import level.game.feature_body.data.WorkoutPlannerOnboardingResponse
import level.game.feature_body.data.WorkoutPlannerPlanCompletionResponse
import level.game.feature_body.data.WorkoutPlannerRatingResponse
import level.game.feature_body.data.WorkoutPlannerRatingSubmitResponse
import level.game.feature_body.data.WorkoutPlannerRefreshResponse
import level.game.feature_body.data.WorkoutPlannerResetResponse
import level.game.feature_body.data.WorkoutPlannerSaveDataResponse
import level.game.level_core.data.ActivityWeeklyStats
import level.game.level_core.data.Categories
import level.game.level_core.data.CoachList
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.SeriesItems
import level.game.level_core.data.WorkoutData
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.PreviousSessionsResponse
import level.game.level_core.networking.Resource

interface BodyRepo {
    /**
     * Like every method here, the only input is the token, so anything else a request needs has to
     * be chosen inside the implementation.
     */
    suspend fun getWorkoutCategories(jwtToken: String): Resource<WorkoutCategory>
    /**
     * One of three methods whose Resource wraps a plain List rather than a response object; the
     * others are getCoachList and getWorkoutPlannerDietPreference.
     */
    suspend fun getAllWorkouts(jwtToken: String): Resource<List<AllWorkouts>>
    suspend fun getCategoriesWorkouts(jwtToken: String): Resource<CategorisedResponse>
    suspend fun getRecommendedWorkouts(jwtToken: String): Resource<RecommendedForYou>
    /**
     * Previous sessions, highlighted activity, categories, workout data, series, coaches, weekly
     * stats and CommonResponse are level_core types, so reshaping them in the core module also
     * changes this contract.
     */
    suspend fun getPreviouslyPlayedWorkouts(jwtToken: String): Resource<PreviousSessionsResponse>
    suspend fun getHighlightedActivity(jwtToken: String): Resource<HighlightedSection>
    suspend fun getAllCategories(jwtToken: String): Resource<Categories>
    suspend fun getWorkoutDataById(jwtToken: String): Resource<WorkoutData>
    suspend fun getSeriesData(jwtToken: String): Resource<SeriesItems>
    suspend fun getCoachList(jwtToken: String): Resource<List<CoachList>>
    suspend fun getActivityStats(jwtToken: String): Resource<ActivityWeeklyStats>
    /**
     * Returns the shared CommonResponse rather than a body-specific type, the same result type as
     * markWorkoutPlannerHealthyMeal.
     */
    suspend fun updateUserWeight(jwtToken: String): Resource<CommonResponse>
    suspend fun getWorkoutHighlight(jwtToken: String): Resource<WorkoutHighlightResponse>

    /**
     * Planner methods from here on use feature-local response types, except
     * markWorkoutPlannerHealthyMeal, which returns the shared CommonResponse.
     */
    suspend fun getWorkoutPlannerOnboarding(jwtToken: String): Resource<WorkoutPlannerOnboardingResponse>
    /**
     * Not interchangeable with getWorkoutPlannerCompletion below, which returns
     * WorkoutPlannerCompletionResponse rather than WorkoutPlannerPlanCompletionResponse.
     */
    suspend fun submitWorkoutPlannerCompletion(jwtToken: String): Resource<WorkoutPlannerPlanCompletionResponse>
    suspend fun getWorkoutPlannerData(jwtToken: String): Resource<WorkoutPlannerGetDataResponse>
    suspend fun saveWorkoutPlannerData(jwtToken: String): Resource<WorkoutPlannerSaveDataResponse>
    suspend fun refreshWorkoutPlannerActivities(jwtToken: String): Resource<WorkoutPlannerRefreshResponse>
    suspend fun getWorkoutPlannerDietPreference(jwtToken: String): Resource<List<WorkoutPlannerDietPreference>>
    /**
     * This and postWorkoutPlannerDiet share WorkoutPlannerDietResponse as their result, so
     * changing that type touches both calls.
     */
    suspend fun postWorkoutPlannerDietPreference(jwtToken: String): Resource<WorkoutPlannerDietResponse>
    suspend fun postWorkoutPlannerDiet(jwtToken: String): Resource<WorkoutPlannerDietResponse>
    suspend fun getWorkoutPlannerMain(jwtToken: String): Resource<WorkoutPlannerMainResponse>
    suspend fun getWorkoutPlannerCalories(jwtToken: String): Resource<WorkoutPlannerCaloriesResponse>
    suspend fun getWorkoutPlannerCompletion(jwtToken: String): Resource<WorkoutPlannerCompletionResponse>
    suspend fun markWorkoutPlannerHealthyMeal(jwtToken: String): Resource<CommonResponse>
    suspend fun resetWorkoutPlanner(jwtToken: String): Resource<WorkoutPlannerResetResponse>
    suspend fun getWorkoutPlannerRating(jwtToken: String): Resource<WorkoutPlannerRatingResponse>
    /**
     * Rating is a read/write pair with distinct types: WorkoutPlannerRatingResponse for fetching
     * and WorkoutPlannerRatingSubmitResponse for the submit result.
     */
    suspend fun submitWorkoutPlannerRating(jwtToken: String): Resource<WorkoutPlannerRatingSubmitResponse>

}
