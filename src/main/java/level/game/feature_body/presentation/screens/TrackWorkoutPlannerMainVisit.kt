/*
 * Logs one planner main page visit, but only when the screen is opened as the planner or right
 * after onboarding. Premium users are logged as Workout Planner and others as Workout Premium.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

suspend fun trackWorkoutPlannerMainVisit(
    hasTriggered: MutableState<Boolean>,
    isPlanner: Boolean,
    eventHelper: EventHelper,
    isPremiumUser: Boolean,
    mainScreen: Screens.WorkoutPlannerMain,
    state: State<WorkoutPlannerState>,
) {
    if (!hasTriggered.value) {
        if (isPlanner || state.value.justCompletedOnboarding) {
            eventHelper.pageVisitEvent(
                if (isPremiumUser) "Workout Planner" else "Workout Premium",
                mainScreen.imFrom
            )
            // The flag is set only after logging, so a call that logs nothing leaves later calls
            // free to log.
            hasTriggered.value = true
        }
    }
}
