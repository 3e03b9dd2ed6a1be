/*
 * Handles the workout planner's day action button by choosing an unlock, healthy-meal toggle or
 * upgrade path. The choice depends on the user's subscription, the selected day and whether the
 * meal plan is unlocked. Premium users with a locked meal plan go to the cuisine setup page once
 * diet pages are loaded; if they are not loaded yet, dietRequested is set and the view model is
 * asked to load them. Non-premium users are logged and sent to payment.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.navigateToPayment
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

public class WorkoutPlannerDayAction(
    private val levelContext: LevelContext,
    private val selectedDayIndex: MutableState<Int>,
    private val days: List<Any?>,
    private val isMealPlanUnlocked: Boolean,
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val dietRequested: MutableState<Boolean>,
    private val viewModel: BodySectionViewModel,
    private val plannerState: MutableState<WorkoutPlannerState>
) : () -> Unit {
    override fun invoke() {
        val userType = levelContext.userType
        val isPremium = userType.value == LevelUserType.PREMIUM || userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED
        // An index at or past the end of days yields no day, which makes isToday false; with 7
        // days, index 7 gives null.
        val day = if (selectedDayIndex.value < days.size) days[selectedDayIndex.value] as WorkoutDayData else null
        val isToday = day != null && day.isToday

        if (isPremium) {
            if (!isMealPlanUnlocked) {
                eventHelper.buttonClickedEvent("Unlock Now", "Workout Planner")
                if (plannerState.value.dietPages.isNotEmpty()) {
                    navController.safeNavigate(
                        Screens.WorkoutPlannerSetupQuestionWithPage(WorkoutPlannerSetupQuesPages.CUISINE_PAGE.value)
                    )
                } else {
                    dietRequested.value = true
                    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadDietData)
                }
            } else if (isToday) {
                // Flips the stored flag: a day without a healthy meal is marked true, and a
                // missing day counts as false, so the new value is true.
                val markHealthy = !(day?.hadHealthyMeal ?: false)
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerMarkHealthyMeal(markHealthy))
                eventHelper.buttonClickedEvent("Healthy Meals Selected", "Workout Planner", markHealthy.toString())
            }
        } else {
            eventHelper.buttonClickedEvent("Upgrade to Unlock", "Workout Planner")
            navigateToPayment("WorkoutPlanner", null, 13, navController)
        }
    }
}
