/*
 * Seeds a default height when the planner state holds none, so height selection starts from a
 * value instead of null.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.WorkoutPlannerState

@Composable
internal fun HeightSelectionEffect(
    state: WorkoutPlannerState,
    onEvent: (BodySectionEvents) -> Unit,
) {
    // Keyed on height, so the effect restarts on each height change; once a height is set, the
    // null check below does nothing.
    LaunchedEffect(state.answers.height) {
        if (state.answers.height == null) {
            // Default to 170 cm
            onEvent(BodySectionEvents.WorkoutPlannerHeightCmChanged(170))
        }
    }
}
