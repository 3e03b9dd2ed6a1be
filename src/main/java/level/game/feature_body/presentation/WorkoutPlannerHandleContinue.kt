package level.game.feature_body.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages

/**
 * Advances the workout planner setup to its next page.
 *
 * Loads data when leaving the activity level or target weight page, advances pages,
 * updates progress and triggers diet data loading when the cuisine page is reached.
 * When there is no next page, the calorie target per selected day is computed from the goal.
 */
internal fun BodySectionViewModel.handleContinue() {
    val plannerData = _plannerFlow.value
    // The page is checked before it is advanced, so data loads when leaving these pages.
    if (plannerData.currentPage == WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE ||
        _plannerFlow.value.currentPage == WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE
    ) {
        // getData runs in its own coroutine, so the page change below does not wait for it.
        callGetData()
    }
    // Goal 3 skips the height, weight and target weight pages, going GOAL to HOW_ACTIVE and
    // HOW_ACTIVE to DAYS. A null goal is not 3, so it takes the full path.
    val boundaryPage: WorkoutPlannerSetupQuesPages? = when (_plannerFlow.value.currentPage) {
        WorkoutPlannerSetupQuesPages.CUISINE_PAGE -> WorkoutPlannerSetupQuesPages.DIET_PAGE
        WorkoutPlannerSetupQuesPages.BIRTHDAY_PAGE -> {
            if (_plannerFlow.value.isGenderAvailable) WorkoutPlannerSetupQuesPages.GOAL_PAGE
            else WorkoutPlannerSetupQuesPages.GENDER_PAGE
        }
        WorkoutPlannerSetupQuesPages.GOAL_PAGE -> {
            if (_plannerFlow.value.answers.goal != 3) WorkoutPlannerSetupQuesPages.HEIGHT_PAGE
            else WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE
        }
        WorkoutPlannerSetupQuesPages.GENDER_PAGE -> WorkoutPlannerSetupQuesPages.GOAL_PAGE
        WorkoutPlannerSetupQuesPages.HEIGHT_PAGE -> WorkoutPlannerSetupQuesPages.WEIGHT_PAGE
        WorkoutPlannerSetupQuesPages.WEIGHT_PAGE -> WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE
        WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE -> {
            if (_plannerFlow.value.answers.goal != 3)
                WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE
            else
                WorkoutPlannerSetupQuesPages.DAYS_PAGE
        }
        WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE -> WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE
        else -> null
    }
    if (boundaryPage != null) {
        val previousPage = nextSetupPage(boundaryPage)
        _plannerFlow.update { it.copy(currentPage = boundaryPage, previousPage = previousPage) }
        updateProgress(boundaryPage)
        // Reaching the cuisine page also triggers the diet data load.
        if (boundaryPage == WorkoutPlannerSetupQuesPages.CUISINE_PAGE) {
            onEvent(BodySectionEvents.WorkoutPlannerLoadDietData)
        }
    }

    // A page without a listed successor finishes setup with the kcal target.
    if (boundaryPage == null) {
        val state = _plannerFlow.value
        val weight = state.answers.weight
        val height = state.answers.height
        val targetWeight = state.answers.targetWeight
        val goal = state.answers.goal ?: 1
        val activeStatus = state.answers.activeStatus
        val days = state.selectedTargetDays.size
        // The weekly budget of 7 × daily kcal is spread over the selected days and truncated. For
        // goal 2 on 3 days, 1750 / 3 gives 583. With no days the daily value is used, a null goal
        // counts as 1, and an unknown goal gives 300.
        val initialKcal = when (goal) {
            1 -> {
                val dailyKcal = 350.0
                if (days > 0) ((7 * dailyKcal) / days).toInt() else dailyKcal.toInt()
            }
            2 -> {
                val dailyKcal = 250.0
                if (days > 0) ((7 * dailyKcal) / days).toInt() else dailyKcal.toInt()
            }
            3 -> {
                val dailyKcal = 300.0
                if (days > 0) ((7 * dailyKcal) / days).toInt() else dailyKcal.toInt()
            }
            else -> 300
        }
        _plannerFlow.update { it.copy(calculatedCalories = initialKcal) }
    }
}
