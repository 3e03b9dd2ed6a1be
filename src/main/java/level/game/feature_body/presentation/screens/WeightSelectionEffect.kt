/*
 * Fills in a starting weight when the planner state has none by sending a weight-changed event
 * with 70 and 0.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.WorkoutPlannerState

@Composable
internal fun WeightSelectionEffect(
    state: WorkoutPlannerState,
    onEvent: (BodySectionEvents) -> Unit,
) {
    // Restarts on each weight change; once weight is non-null, no further event is sent.
    LaunchedEffect(state.answers.weight) {
        if (state.answers.weight == null) {
            onEvent(BodySectionEvents.WorkoutPlannerWeightChanged(70, 0))
        }
    }
}
