/*
 * Holds a no-argument click action that first logs an analytics event through EventHelper and then
 * navigates with the captured NavHostController, with kind choosing one of nine branches. Kinds 3
 * to 6 lead to the payment flow through navigateToPayment. The other kinds go to a Screens
 * destination through safeNavigate.
 */
package level.game.feature_body.presentation.screens

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.navigateToPayment

/**
 * Shared click action; [kind] selects which event is logged and where it navigates.
 */
class BorderedButtonRecomposeBlock(
    val eventHelper: EventHelper,
    val navController: NavHostController,
    val kind: Int,
) : () -> Unit {

    /**
     * Takes no arguments and reads only constructor fields, so each instance is fixed to one
     * branch and can be passed anywhere a () -> Unit is expected.
     */
    override fun invoke() {
        // Any value other than 0 to 7, including a negative one, falls to the else branch and
        // opens the weight screen.
        when (kind) {
            0 -> {
                eventHelper.pageVisitEvent("Coach List", "Body")
                val screen = Screens.CoachListScreen("1")
                navController.safeNavigate(screen)
            }
            1 -> {
                eventHelper.buttonClickedEvent("Switch Plan", "Workout Plan Finish")
                val question = Screens.WorkoutPlannerSetupQuestion
                navController.safeNavigate(question)
            }
            2 -> {
                eventHelper.pageVisitEvent("Set Reminder", "Workout Planner")
                val screen = Screens.SetAReminderScreen(false, false)
                navController.safeNavigate(screen)
            }
            // This branch logs a button click and then a page visit before navigating, whereas
            // kinds 4 to 6 log only the page visit.
            3 -> {
                eventHelper.buttonClickedEvent("Upgrade to premium", "Workout Premium")
                eventHelper.pageVisitEvent("Payment", "Workout Premium")
                // Kinds 3 to 6 all pass null and 13 here and differ only in the source string:
                // "Workout Premium" for this branch and "Body" for the others.
                navigateToPayment("Workout Premium", null, 13, navController)
            }
            4 -> {
                eventHelper.pageVisitEvent("Payment", "Workout Category Details", "Activity Options Bottom Sheet")
                navigateToPayment("Body", null, 13, navController)
            }
            5 -> {
                eventHelper.pageVisitEvent("Payment", "Body", "Series")
                navigateToPayment("Body", null, 13, navController)
            }
            6 -> {
                eventHelper.pageVisitEvent("Payment", "Body", "Single")
                navigateToPayment("Body", null, 13, navController)
            }
            7 -> {
                eventHelper.buttonClickedEvent("Calories", "Body")
                val calories = Screens.WorkoutPlannerCalories("Body")
                navController.safeNavigate(calories)
            }
            else -> {
                eventHelper.buttonClickedEvent("Weight", "Body")
                val weight = Screens.WorkoutPlannerWeight("Body")
                navController.safeNavigate(weight)
            }
        }
    }
}
