package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper

/**
 * The branch is chosen by mode. Cases 0, 1 and 3 log a click and open (set true), 2 toggles, and any
 * other value logs a cancel and closes.
 */
class WorkoutPlannerButtonClick(
    val eventHelper: EventHelper,
    val state: MutableState<Boolean>,
    val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                eventHelper.buttonClickedEvent("Information","Weight History")
                state.value = true
            }
            1 -> {
                eventHelper.buttonClickedEvent("Update Weight","Weight History")
                state.value = true
            }
            2 -> {
                // The flag flips before the check, so "More" is logged only when the click opens.
                state.value = !state.value
                if (state.value) {
                    eventHelper.buttonClickedEvent("More","Workout Category Details","")
                }
            }
            3 -> {
                eventHelper.buttonClickedEvent("Reset","Workout Profile")
                state.value = true
            }
            else -> {
                eventHelper.buttonClickedEvent("Cancel","Workout Profile")
                state.value = false
            }
        }
    }

}
