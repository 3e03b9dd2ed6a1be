package level.game.feature_body.presentation.states

import level.game.feature_body.data.WorkoutHighlightResponse
import level.game.feature_body.presentation.screens.WorkoutDayData
import level.game.level_core.data.ActivityWeeklyStats

/**
 * Every field has a default, so BodyMainScreenState() is the initial empty state. An empty
 * allWorkouts is what stops FavoriteRefreshObserver from refreshing favorites. selectedState
 * starts at "All", category strings start empty, and nullable fields start null.
 */
data class BodyMainScreenState (
    val continuePlayingWorkouts: List<DetailedWorkoutModel> = emptyList(),
    val selectedState: String = "All",
    val allWorkouts: List<Map<String, Any>> = emptyList(),
    val bodyWeeklyStats: ActivityWeeklyStats? = null, // Weekly activity stats
    val selectedCategory: String = "",
    val selectedCategoriesItems: List<Map<String, String>> = emptyList(), // Items of the selected category
    val workoutHighlight: WorkoutHighlightResponse? = null,
    val recommendedWorkouts: List<Map<String, String?>> = emptyList(), // Recommended workouts section
    val workoutCategories: List<Map<String, String?>> = emptyList(), // Workout categories list
    val selectedCategoryBanner: String = "",
    val coaches: List<Coach?> = emptyList(),
    val selectedWeight: Int? = null,
        val beginnerWorkouts: List<Map<String, Any>> = emptyList(),
        val intermediateWorkouts: List<Map<String, Any>> = emptyList(),
        val workoutPlannerDataLoaded: Boolean = false,
        val showWorkoutPlannerBanner: Boolean = false,
        val showWorkoutPlannerBannerAtTop: Boolean = true,
    val workoutPlannerDayData: WorkoutDayData? = null,
    val workoutPlannerHasDietPlan: Boolean = false,
    val workoutPlannerGoal: Int? = null,
    // Favorites functionality
    val favouriteMap: Map<String, Boolean> = mutableMapOf(), // Map of workoutId to favorite status
    val isLoading: Boolean = false
)
