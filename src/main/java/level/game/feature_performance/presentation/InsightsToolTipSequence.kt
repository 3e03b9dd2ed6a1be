/*
 * Runs one step of a tooltip walkthrough, chosen by the current step counter. Each step from 0 to
 * 4 launches two child coroutines in the receiver scope, waits half a second, then shows that
 * step's tooltip. Step 5 only dismisses the last tooltip. The function handles a single step per
 * call, so callers advance the counter and call again.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.feature_performance.events.PerformanceState

private suspend fun CoroutineScope.insightsToolTipSequence(
    firstTooltipState: TooltipState,
    secondTooltipState: TooltipState,
    performanceState: PerformanceState,
    thirdTooltipState: TooltipState,
    fourthTooltipState: TooltipState,
    dismissibleTooltip: TooltipState,
    stepCounter: MutableState<Int>,
    onScrollRequest: (Float) -> Unit,
    listState: Float,
    dispatcher: LazyListState
) {
    // Counter values outside 0 to 5 match no branch and do nothing.
    when (stepCounter.value) {
        0 -> {
            launch { insightsStep1(onScrollRequest, listState) }
            launch { insightsStep2(dispatcher, listState) }
            // The launched coroutines run concurrently, so this delay gives them a 500 ms head
            // start before the tooltip appears.
            delay(500L)
            firstTooltipState.show(MutatePriority.Default)
        }

        1 -> {
            launch { insightsStep3(onScrollRequest, listState) }
            launch { insightsStep4(dispatcher, listState) }
            delay(500L)
            secondTooltipState.show(MutatePriority.Default)
        }

        2 -> {
            launch { insightsStep5(onScrollRequest, listState) }
            launch { insightsStep6(dispatcher, listState) }
            delay(500L)
            // A percentChange of exactly 0 also takes the else branch. In that case the counter
            // moves from 2 to 3 but shows nothing, because step 3 runs only on a later call.
            if (performanceState.insightsData.percentChange > 0) {
                thirdTooltipState.show(MutatePriority.Default)
            } else {
                // No tooltip for this step: skip ahead to the next one
                stepCounter.value += 1
            }
        }

        3 -> {
            launch { insightsStep7(onScrollRequest, listState) }
            launch { insightsStep8(dispatcher, listState) }
            delay(500L)
            fourthTooltipState.show(MutatePriority.Default)
        }

        4 -> {
            launch { insightsStep9(onScrollRequest, listState) }
            launch { insightsStep10(dispatcher, listState) }
            delay(500L)
            dismissibleTooltip.show(MutatePriority.Default)
        }

        // No coroutines are launched here; the tooltip shown at step 4 is just closed.
        5 -> dismissibleTooltip.dismiss()
    }
}
