/*
 * Watches five tooltip states and bumps dismissCount each time they go from at least one visible
 * to none visible, with tooltipShown remembering the previous state.
 */
package level.game.feature_performance.presentation

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun TooltipVisibilitySync(
    firstTooltipState: TooltipState,
    secondTooltipState: TooltipState,
    thirdTooltipState: TooltipState,
    fourthTooltipState: TooltipState,
    fifthTooltipState: TooltipState,
    tooltipShown: MutableState<Boolean>,
    dismissCount: MutableState<Int>
) {
    // The five visibility flags are the effect's keys, so any tooltip showing or hiding restarts
    // it and reruns the check.
    LaunchedEffect(firstTooltipState.isVisible, secondTooltipState.isVisible, thirdTooltipState.isVisible, fourthTooltipState.isVisible, fifthTooltipState.isVisible) {
        // When none is visible and tooltipShown is already false, as on first composition, nothing
        // changes.
        if (firstTooltipState.isVisible || secondTooltipState.isVisible || thirdTooltipState.isVisible || fourthTooltipState.isVisible || fifthTooltipState.isVisible) {
            // This stays true while any tooltip is showing, so a switch from one tooltip to
            // another is not counted.
            tooltipShown.value = true
        } else if (tooltipShown.value) {
            // A tooltip was just closed: count the dismissal once.
            dismissCount.value++
            tooltipShown.value = false
        }
    }
}
