/*
 * Unless skipAnimation is set, the coach box expands after 2.5 seconds and collapses 5.5 seconds
 * later. Then onFinished is called.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
private fun AnimationEffect(
    skipAnimation: Boolean,
    coachState: MutableState<PersonalCoachBoxState>,
    onFinished: () -> Unit
) {
    // The constant key runs this once, when the composable enters composition. skipAnimation is
    // read only at that moment.
    LaunchedEffect("coachBox") {
        // When skipped, neither state changes nor onFinished is called.
        if (skipAnimation) return@LaunchedEffect

        delay(2500)
        coachState.value = PersonalCoachBoxState.Expanded
        delay(5500)
        coachState.value = PersonalCoachBoxState.Collapsed
        onFinished()
    }
}
