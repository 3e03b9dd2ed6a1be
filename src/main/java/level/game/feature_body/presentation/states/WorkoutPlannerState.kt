package level.game.feature_body.presentation.states

import level.game.feature_body.data.Days
import level.game.feature_body.data.HeightType
import level.game.feature_body.data.OnboardingPage
import level.game.feature_body.data.UserDetails
import level.game.feature_body.data.WeightType
import level.game.feature_body.data.WorkoutPlannerCompletionResponse
import level.game.feature_body.data.WorkoutPlannerDietPreference
import level.game.feature_body.data.WorkoutPlannerMainResponse
import level.game.feature_body.data.WorkoutPlannerRatingData
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages

/**
 * ratingData holds the server's rating questions, one per feedback page, and currentFeedbackPage
 * counts from 1. Every field has a default, so WorkoutPlannerState() is the state before any load.
 */
data class WorkoutPlannerState(
    val currentPage: WorkoutPlannerSetupQuesPages = WorkoutPlannerSetupQuesPages.GOAL_PAGE,
    val previousPage:WorkoutPlannerSetupQuesPages? = null,
    val pages: List<OnboardingPage> = emptyList(),
    val dietPages: List<WorkoutPlannerDietPreference> = emptyList(),
    val answers: UserDetails = UserDetails(),
    val editedValues: UserDetails?=null,
    val isEdit: Boolean=false,
    val isGoalEdit: Boolean = false,
    val heightTypeValue:HeightType = HeightType.CM,
    val weightTypeValue:WeightType = WeightType.KG,
    val selectedTargetDays: List<Days> = emptyList(),
    val selectedTargetWeek:Int = 0,
    val calculatedCalories: Int = 0,
    val userName:String = "",
    val isBirthdayAvailable: Boolean = false,
    val isGenderAvailable: Boolean = false,
    val isLoading:Boolean = false,
    val errorMessage: String? = null,
    val progress: Float = 0f, // Track progress
    val continueBtnEnabled:Boolean = false,
    val mainScreenData : WorkoutPlannerMainResponse?=null, // Main screen data
    val showFeedbackBottomSheet: Boolean = false, // Show feedback bottom sheet
    val feedbackWorkoutId: String? = null, // Workout ID for feedback
    val ratingData: List<WorkoutPlannerRatingData> = emptyList(), // Rating questions, one per page
    val currentFeedbackPage: Int = 1, // 1 = first page, 2 = second page
    val feedbackSelectedOptions: List<Int> = emptyList(),
    val isFeedbackLoading: Boolean = false,
    val isRatingLoaded: Boolean = false,
    val ratingMin: Int? = null,
    val ratingMax: Int? = null,
    val showThankYouMessage: Boolean = false,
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
