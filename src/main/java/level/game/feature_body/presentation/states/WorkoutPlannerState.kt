package level.game.feature_body.presentation.states

import level.game.feature_body.data.HeightType
import level.game.feature_body.data.UserDetails
import level.game.feature_body.data.WeightType
import level.game.feature_body.data.WorkoutPlannerCompletionResponse
import level.game.feature_body.data.WorkoutPlannerMainResponse
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages

/**
 * ratingData starts with two entries, one per feedback page, and currentFeedbackPage is 0 or 1.
 * Code that indexes ratingData by that page needs the list kept at exactly two items. Fields
 * without defaults, such as currentPage, pages, answers and isLoading, must be given on every
 * construction. The rest start as false, zero, null or the two empty ratings.
 */
data class WorkoutPlannerState(
    val currentPage: WorkoutPlannerSetupQuesPages,
    val previousPage:WorkoutPlannerSetupQuesPages?,
    val pages: List<WorkoutPlannerSetupQuesPages>,
    val dietPages: List<DietPlannerQuestionsPages>,
    val answers: UserDetails,
    val editedValues: UserDetails?=null,
    val isEdit: Boolean=false,
    val isGoalEdit: Boolean = false,
    val heightTypeValue:HeightType,
    val weightTypeValue:WeightType,
    val selectedTargetDays: List<Int>,
    val selectedTargetWeek:Int,
    val calculatedCalories: Int,
    val userName:String,
    val isBirthdayAvailable: Boolean = false,
    val isGenderAvailable: Boolean = false,
    val isLoading:Boolean,
    val errorMessage: String? = null,
    val progress: Float = 0f, // Track progress
    val continueBtnEnabled:Boolean,
    val mainScreenData : WorkoutPlannerMainResponse?=null, // Main screen data
    val showFeedbackBottomSheet: Boolean = false, // Show feedback bottom sheet
    val feedbackWorkoutId: String? = null, // Workout ID for feedback
    val ratingData: List<Rating?> = listOf(Rating(null, null), Rating(null, null)), // Rating data for both pages
    val currentFeedbackPage: Int = 0, // 0 = first page, 1 = second page
    val page1SelectedIndex: Int? = null, // First page selected index
    val page2SelectedIndex: Int? = null, // Second page selected index
    val hasDismissedFeedbackToday: Boolean = false, // Track if feedback was dismissed today
    val completionData : WorkoutPlannerCompletionResponse? = null,
    val justCompletedOnboarding : Boolean = false,
    val trialStartDate: Long? = null,  // Timestamp when trial starts
    val trialEndDate: Long? = null,  // Timestamp when trial ends
    val lastCompletionShownDate: String? = null,  // Last date when workout completion screen was shown
    val isPremium:Boolean=false  // Premium status
)
