/*
 * Implements the Body screens' single-argument click callbacks in one class, where kind picks the
 * branch at invoke time and decides how first, second and the clicked value are cast. Branches log
 * analytics through EventHelper, then forward to a captured callback, write a MutableState, send
 * view-model events or navigate. Callers must pair kind with the matching argument types, because
 * a mismatched argument fails with ClassCastException only when that branch runs.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState

/**
 * Click callbacks of the Body screens; [kind] selects the handler and what [first] and [second] hold.
 */
public class ScreenClickHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Unit {

    /**
     * Builds the banner variant, kind 1, with the activity callback in first and the EventHelper
     * in second. This is the reverse of kinds 2 and 3 and the else branch, which expect
     * EventHelper in first.
     */
    constructor(eventHelper: EventHelper, onActivityClick: (ActivityResponse, String) -> Unit) :
        this(1, onActivityClick, eventHelper)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // Forwards the activity along with the fixed source string held in second, and logs
            // nothing.
            0 -> {
                val onActivityClick = first as (ActivityResponse, String) -> Unit
                val source = second as String
                val activity = value as ActivityResponse
                onActivityClick(activity, source)
            }
            1 -> {
                val eventHelper = second as EventHelper
                val onActivityClick = first as (ActivityResponse, String) -> Unit
                val activity = value as ActivityResponse
                // A null name or category is logged as an empty string, so every value in the
                // extras map is non-null.
                eventHelper.buttonClickedEvent(
                    "Workout Top Banner",
                    "Body",
                    extras = mapOf(
                        "activityId" to activity.id,
                        "activityName" to (activity.name ?: ""),
                        "activityCategory" to (activity.category ?: "")
                    )
                )
                onActivityClick(activity, "Workout Top Banner")
            }
            2 -> {
                val eventHelper = first as EventHelper
                val onFilterSelected = second as (String) -> Unit
                val filter = value as String
                eventHelper.buttonClickedEvent("Filter", "Body", filter)
                if (filter == "All") {
                    onFilterSelected.invoke(filter)
                } else {
                    onFilterSelected.invoke(filter)
                }
            }
            3 -> {
                val eventHelper = first as EventHelper
                val selectedDay = second as MutableState<Any?>
                val dayIndex = value as Int
                // Index 0 maps to Monday. For example, 2 logs "Wednesday", while 7 or -1 logs
                // "Unknown" and is still stored in selectedDay.
                val dayName = listOf(
                    "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"
                ).getOrNull(dayIndex)
                eventHelper.buttonClickedEvent("Select Date", "Workout Planner", dayName ?: "Unknown")
                selectedDay.value = dayIndex
            }
            4 -> {
                val viewModel = first as BodySectionViewModel
                val navController = second as NavHostController
                val fieldType = value as ProfileFieldType
                // Planner data is requested before editing begins, whichever field was clicked.
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadGetData)
                // Goal editing navigates with isGoalEditMode set; every other field uses
                // isEditMode.
                if (fieldType == ProfileFieldType.GOAL) {
                    val page = WorkoutPlannerSetupQuesPages.GOAL_PAGE.value
                    viewModel.onEvent(BodySectionEvents.WorkoutPlannerSetEditMode(true))
                    navController.safeNavigate(Screens.WorkoutPlannerSetupQuestionWithPage(page, isGoalEditMode = true))
                } else {
                    // The page is chosen by the enum's ordinal, so reordering ProfileFieldType
                    // changes the target. For example, ordinal 2 opens WEIGHT_PAGE, and any
                    // ordinal outside 1 to 8 falls back to GOAL_PAGE.
                    val page = when (fieldType.ordinal) {
                        1 -> WorkoutPlannerSetupQuesPages.HEIGHT_PAGE.value
                        2 -> WorkoutPlannerSetupQuesPages.WEIGHT_PAGE.value
                        3 -> WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE.value
                        4 -> WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE.value
                        5 -> WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE.value
                        6 -> WorkoutPlannerSetupQuesPages.DAYS_PAGE.value
                        7 -> WorkoutPlannerSetupQuesPages.CUISINE_PAGE.value
                        8 -> WorkoutPlannerSetupQuesPages.DIET_PAGE.value
                        else -> WorkoutPlannerSetupQuesPages.GOAL_PAGE.value
                    }
                    viewModel.onEvent(BodySectionEvents.WorkoutPlannerSetEditMode(true))
                    navController.safeNavigate(Screens.WorkoutPlannerSetupQuestionWithPage(page, isEditMode = true))
                }
            }
            else -> {
                // The default branch handles any kind outside 0 to 4, such as the 5 passed by
                // BodyNavigationContent.
                val eventHelper = first as EventHelper
                val navController = second as NavHostController
                val category = value as String
                eventHelper.buttonClickedEvent("Technique", "Body", category)
                eventHelper.pageVisitEvent("Workout Category Details", "Explore", category)
                navController.safeNavigate(Screens.WorkoutCategoryDetails(category))
            }
        }
    }
}
