/*
 * Immutable snapshot of everything the body section's main screen shows, with defaults describing
 * an empty screen that has not loaded yet. All fields are vals, so every change means a new
 * instance, typically made with copy. FavoriteRefreshObserver reads allWorkouts from this state to
 * decide whether a favorites refresh is needed.
 */
package level.game.feature_body.presentation.states

import level.game.feature_body.data.AllWorkouts
import level.game.feature_body.data.WorkoutCategoryItem
import level.game.feature_body.data.WorkoutHighlightResponse
import level.game.feature_body.presentation.screens.WorkoutDayData
import level.game.level_core.data.ActivityWeeklyStats
import level.game.level_core.data.CoachListItem
import level.game.level_core.domain.ActivityResponse

/**
 * selectedState starts as "All", showWorkoutPlannerBannerAtTop starts as true, the other flags
 * start as false, and the nullable fields stay null until data arrives. favouriteMap is typed as a
 * read-only Map even though its default is built with mutableMapOf, so readers see it only through
 * that read-only type.
 */
data class BodyMainScreenState (
    val continuePlayingWorkouts: List<ActivityResponse> = emptyList(),
    val selectedState: String? = "All",
    val allWorkouts: List<AllWorkouts> = emptyList(),
    val bodyWeeklyStats: ActivityWeeklyStats? = null, // Weekly activity stats
    val selectedCategory: String = "",
    val selectedCategoriesItems: List<ActivityResponse> = emptyList(), // Items of the selected category
    val workoutHighlight: WorkoutHighlightResponse? = null,
    val recommendedWorkouts: List<ActivityResponse> = emptyList(), // Recommended workouts section
    val workoutCategories: List<WorkoutCategoryItem> = emptyList(), // Workout categories list
    val selectedCategoryBanner: String = "",
    val coaches: List<CoachListItem?> = emptyList(),
    val selectedWeight: Int? = null,
        val beginnerWorkouts: List<ActivityResponse> = emptyList(),
        val intermediateWorkouts: List<ActivityResponse> = emptyList(),
        val workoutPlannerDataLoaded: Boolean = false,
        val showWorkoutPlannerBanner: Boolean = false,
        val showWorkoutPlannerBannerAtTop: Boolean = true,
    val workoutPlannerDayData: WorkoutDayData? = null,
    val workoutPlannerHasDietPlan: Boolean = false,
    val workoutPlannerGoal: Int? = null,
    // Favorites functionality
    val favouriteMap: Map<Int, Boolean> = mutableMapOf(), // Map of workout or series id to favorite status
    val isLoading: Boolean = false,
    val isInitialLoadStarted: Boolean = false,
    val workoutPlannerError: String? = null
)
