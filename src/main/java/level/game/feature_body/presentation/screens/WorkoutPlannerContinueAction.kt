/*
 * Handles the Continue button of the workout planner setup questions. It does nothing unless the
 * page state enables continuing. Otherwise it logs a click event describing the current page's
 * answer in readable form, then either saves the edited value, advances to the next page, or
 * finishes. Edit mode saves and finishes on every page; onboarding saves and finishes only on the
 * goal-time and days pages; the normal flow finishes without saving on the goal-time, days and
 * diet pages. Every read goes through pageState.value, so each click acts on the state current at
 * that moment.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import level.game.feature_body.data.HeightType
import level.game.feature_body.data.WeightType
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.data.EventHelper

/**
 * Holds no state of its own. Each invoke reads pageState afresh, and progress is driven by view
 * model events and onComplete.
 */
class WorkoutPlannerContinueAction(
    val eventHelper: EventHelper,
    val isEditMode: Boolean,
    val viewModel: BodySectionViewModel,
    val onComplete: () -> Unit,
    val isOnboarding: Boolean,
    val pageState: MutableState<WorkoutPlannerState>
) : Function0<Unit> {
    override fun invoke() {
        // A disabled button stops here, with no event logged and no navigation.
        if (!pageState.value.continueBtnEnabled) return
        val currentPage = pageState.value.currentPage
        
        // Log the answer given on the current page before moving on
        when (currentPage) {
            WorkoutPlannerSetupQuesPages.GOAL_PAGE -> {
                val goals = listOf("Weight Loss", "Weight Gain", "Better Health")
                // The stored goal is read as a 1-based number. For example, "2" becomes index 1
                // and logs "Weight Gain", while any number outside 1 to 3 logs an empty string.
                val goalIndex = pageState.value.answers.goal?.toString()?.toIntOrNull()
                val selectedGoal = goals.getOrNull(goalIndex?.minus(1) ?: 0) ?: ""
                eventHelper.buttonClickedEvent("Continue", "Goal Selection", selectedGoal)
            }
            WorkoutPlannerSetupQuesPages.HEIGHT_PAGE -> {
                // Heights are held in centimetres and converted with cmToFeetInches only for the
                // log text when the unit is not CM. A missing height is treated as 0.
                val heightValue = if (pageState.value.heightTypeValue == HeightType.CM) {
                    "${pageState.value.answers.height ?: 0} cm"
                } else {
                    val heightCm = pageState.value.answers.height ?: 0
                    val (feet, inches) = cmToFeetInches(heightCm)
                    "$feet ft $inches in"
                }
                eventHelper.buttonClickedEvent("Continue", "Height Selection", heightValue)
            }
            WorkoutPlannerSetupQuesPages.WEIGHT_PAGE -> {
                val weightValue = if (pageState.value.weightTypeValue == WeightType.KG) {
                    "${pageState.value.answers.weight ?: 0} kg"
                } else {
                    val weightKg = pageState.value.answers.weight ?: 0.0
                    // Weights are held in kilograms and converted only for the pound display. For
                    // example, 70.0 kg times 2.20462262185 is about 154.32, which is logged as
                    // "154.3 lbs".
                    val weightLbs = weightKg * 2.20462262185
                    "${String.format("%.1f", weightLbs)} lbs"
                }
                eventHelper.buttonClickedEvent("Continue", "Weight Selection", weightValue)
            }
            WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE -> {
                // Uses the same weight unit setting as the current weight, so both weights are
                // logged in one unit.
                val targetWeightValue = if (pageState.value.weightTypeValue == WeightType.KG) {
                    "${pageState.value.answers.targetWeight ?: 0} kg"
                } else {
                    val targetKg = pageState.value.answers.targetWeight ?: 0.0
                    val targetLbs = targetKg * 2.20462262185
                    "${String.format("%.1f", targetLbs)} lbs"
                }
                eventHelper.buttonClickedEvent("Continue", "Target Weight", targetWeightValue)
            }
            WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE -> {
                // Days are logged by their short names, for example "Mon, Wed".
                val daysInfo = "weeks: ${pageState.value.selectedTargetWeek} weeks, days: ${pageState.value.selectedTargetDays.joinToString(", ") { day -> day.displayName }}"
                eventHelper.buttonClickedEvent("Continue", "Goal Time", daysInfo)
            }
            WorkoutPlannerSetupQuesPages.DAYS_PAGE -> {
                val daysList = pageState.value.selectedTargetDays.joinToString(", ") { day -> day.displayName }
                val daysValue = "days: $daysList"
                eventHelper.buttonClickedEvent("Continue", "Days Selection", daysValue)
            }
            WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE -> {
                // The readable activity level comes from the page definitions: first the page
                // whose id matches HOW_ACTIVE_PAGE, then the option whose activeStatus matches the
                // answer. If either lookup fails, an empty string is logged.
                val activeData = pageState.value.pages
                    .firstOrNull { page -> page.pageID == WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE.value }
                    ?.dataList
                    ?.firstOrNull { data -> data.activeStatus == pageState.value.answers.activeStatus }
                eventHelper.buttonClickedEvent("Continue", "Activity Level", activeData?.titleText ?: "")
            }
            WorkoutPlannerSetupQuesPages.DIET_PAGE -> {
                val dietType = pageState.value.answers.dietTypeName
                eventHelper.buttonClickedEvent("Continue", "Diet Type Selection", dietType ?: "")
            }
            WorkoutPlannerSetupQuesPages.CUISINE_PAGE -> {
                val cuisine = pageState.value.answers.cuisineName
                eventHelper.buttonClickedEvent("Continue", "Cuisine Selection", cuisine ?: "")
            }
            WorkoutPlannerSetupQuesPages.BIRTHDAY_PAGE -> {
                val birthday = pageState.value.answers.birthday
                eventHelper.buttonClickedEvent("Continue", "Birthday Selection", birthday ?: "")
            }
            WorkoutPlannerSetupQuesPages.GENDER_PAGE -> {
                val gender = pageState.value.answers.gender
                // Gender answers are stored as the codes "1" to "4". Any other value, including
                // null, is logged as an empty string.
                val genderText = when (gender) {
                    "1" -> "Man"
                    "2" -> "Woman"
                    "3" -> "Non-binary"
                    "4" -> "I prefer not to say"
                    else -> ""
                }
                eventHelper.buttonClickedEvent("Continue", "Gender Selection", genderText)
            }
            else -> {}
        }
        
        // Routing comes after logging, so every routed click has already been reported. Pages not
        // listed above skip logging but still route here.
        if (isEditMode) {
            viewModel.onEvent(BodySectionEvents.WorkoutPlannerSaveEditedValue)
            onComplete()
        } else if (isOnboarding) {
            // During onboarding only the goal-time and days pages end the flow, and they save
            // first. Every other page asks the view model to advance.
            if (pageState.value.currentPage == WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE || pageState.value.currentPage == WorkoutPlannerSetupQuesPages.DAYS_PAGE) {
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerSaveEditedValue)
                onComplete()
            } else {
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerContinuePressed)
            }
        } else if (pageState.value.currentPage == WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE ||
            pageState.value.currentPage == WorkoutPlannerSetupQuesPages.DAYS_PAGE ||
            pageState.value.currentPage == WorkoutPlannerSetupQuesPages.DIET_PAGE
        ) {
            // Outside edit mode and onboarding, these three pages call onComplete without sending
            // a save event.
            onComplete()
        } else {
            // Any other page, including those that were not logged above, advances through
            // WorkoutPlannerContinuePressed.
            viewModel.onEvent(BodySectionEvents.WorkoutPlannerContinuePressed)
        }
    }
}
