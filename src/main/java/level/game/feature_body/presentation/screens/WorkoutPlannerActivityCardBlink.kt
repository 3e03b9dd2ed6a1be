package level.game.feature_body.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Composable that keeps the highlight state on for 15 seconds when [animate] is set.
 */
@Composable
fun WorkoutPlannerActivityCardBlink(animate: Boolean, visibleState: MutableState<Boolean>) {
    // Keyed on animate, so any change cancels a pending delay and restarts the effect; highlight
    // lasts 15000 ms.
    LaunchedEffect(animate) {
        if (animate) {
            visibleState.value = true
            try {
                delay(15000)
            } finally {
                visibleState.value = false
            }
        }
    }
}
