/*
 * Decides what a tap on the planner's diet action does, reading the user type and both screen
 * states at tap time, not at construction. Users without premium or free-trial access are logged
 * and sent to payment. Entitled users whose plan is not set up either open the cuisine setup page
 * or trigger a diet data load. Those with a meal plan toggle the current day's healthy-meal mark.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.navigateToPayment

/**
 * The diet action of the Body screen's workout planner card (the branch MultiActionLambda runs for
 * action 2). [action] and [flag] only keep the caller's constructor shape.
 */
class ScreenStateAction(
    private val levelContext: LevelContext,
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val viewModel: BodySectionViewModel,
    private val bodyState: State<BodyMainScreenState>,
    private val plannerState: State<WorkoutPlannerState>,
    private val action: Int,
    private val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        val userType = levelContext.userType
        // PREMIUM and FREE_TRIAL_SUBSCRIBED are the only types that reach the planner actions;
        // every other type takes the upgrade path.
        val hasPremiumAccess = userType.value == LevelUserType.PREMIUM ||
            userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED
        val workoutDayData = bodyState.value.workoutPlannerDayData
        // When this flag is false, the setup branch runs even if a meal plan exists.
        val isPlannerSetup = bodyState.value.workoutPlannerHasDietPlan
        // Both the day data and its mealPlan must be non-null. If either is null while the plan is
        // set up, an entitled tap does nothing.
        val hasMealPlan = workoutDayData != null && workoutDayData.mealPlan != null
        if (hasPremiumAccess) {
            if (!isPlannerSetup) {
                // Logged on every tap of a plan that is not set up, whether it then navigates or
                // loads data.
                eventHelper.buttonClickedEvent("Unlock Now", "Workout Planner")
                // With diet data already present this goes straight to the cuisine page; otherwise the
                // tap only requests the data.
                if (plannerState.value.dietPages.isNotEmpty()) {
                    val page = WorkoutPlannerSetupQuesPages.CUISINE_PAGE.value
                    navController.safeNavigate(Screens.WorkoutPlannerSetupQuestionWithPage(page))
                } else {
                    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadDietData)
                }
            } else if (hasMealPlan) {
                // Toggles the healthy-meal mark of the current day.
                val markHealthy = !(workoutDayData?.hadHealthyMeal ?: false)
                // For example, hadHealthyMeal true sends false, while null or false sends true.
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerMarkHealthyMeal(markHealthy))
                // The new mark is logged as the text "true" or "false".
                eventHelper.buttonClickedEvent("Healthy Meals Selected", "Body", markHealthy.toString())
            }
        } else {
            // Both events are logged before navigating, so they precede the payment screen.
            eventHelper.buttonClickedEvent("Upgrade to Unlock", "Body")
            eventHelper.pageVisitEvent("Payment", "Body")
            navigateToPayment("WorkoutPlanner", null, 13, navController)
        }
    }
}
