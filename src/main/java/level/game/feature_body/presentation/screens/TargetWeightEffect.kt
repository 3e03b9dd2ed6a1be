/*
 * Requests workout planner data when this composable first enters composition under the workout
 * profile.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import level.game.feature_body.presentation.BodySectionEvents

@Composable
internal fun TargetWeightEffect(profile: String, onEvent: (BodySectionEvents) -> Unit) {
        // Keyed on Unit, so it runs once per entry into composition; later profile changes don't
        // restart it.
        LaunchedEffect(Unit) {
            // Exact, case-sensitive match; any other profile sends nothing.
            if (profile == "Workout Profile") {
                onEvent(BodySectionEvents.WorkoutPlannerLoadGetData)
            }
        }
}
